/*
 * Stateless component that supplies the pieces of a responsive image tag: four size-tier URLs (xs,
 * sm, md, lg), alt text, a class string, data- attributes and a placeholder URL. Each tier reads
 * its own container binding; a missing xs, sm or md container falls back to the next larger tier
 * and finally to the main container, and a container's alias replaces it. From that container it
 * takes the multimedia content in the lang binding's language, with an alternative language code.
 * It then builds either a generated URL capped at the tier's width or, when autogenerate is false,
 * a stored URL. Almost every value is cached in a field until reset.
 */
package com.vw.components.sub;

import com.webobjects.appserver.WOContext;

import er.extensions.components.ERXStatelessComponent;

import it.xplants.extensions.XPEncodingServices;
import it.xplants.xtro.LocalizedMultimediaContent;
import it.xplants.xtro.LocalizedTitle;
import it.xplants.xtro.XTContainer;
import it.xplants.xtro.appserver.XTApplication;
import it.xplants.xtro.appserver.tools.AppSupport;

import org.jsoup.Jsoup;

public class VWResponsiveImage
   extends ERXStatelessComponent {

   public VWResponsiveImage(WOContext context) {
      super(context);
   }

   /**
    * An explicit alt binding wins; otherwise the resolved container's localized title is stripped
    * of HTML by Jsoup and encoded for an attribute. With neither, alt stays null and is recomputed
    * on every call.
    */
   public String alt() {
      if(alt==null){
         alt = valueForStringBinding("alt", null);
         if(alt==null && _container()!=null){
            LocalizedTitle title = _container().title(languageCode(), XTApplication.ALTERNATIVE_LANGUAGE_CODE);
            if((title != null)&&(title.theContent()!=null)){
               String text = Jsoup.parse(title.theContent()).text();
               alt = XPEncodingServices.encodeForHtmlAttribute(text);
            }
         }
      }
      return alt;
   }

   /**
    * First argument to theFileURL for the xs, sm and md tiers; lg uses maxwidth instead.
    */
   private static final Integer xsMax = 480;
   private static final Integer smMax = 768;
   private static final Integer mdMax = 992;

   private Integer maxwidth;
   private XTContainer container;
   private XTContainer mdContainer;
   private XTContainer smContainer;
   private XTContainer xsContainer;
   private String clazz;
   private String sm;
   private String md;
   private String lg;
   private String xs;
   private String alt;
   private String languageCode;
   /**
    * Set once the matching binding has been read, so a null binding value is not fetched again on
    * later calls.
    */
   private Boolean containerBindingDone;
   private Boolean mdContainerBindingDone;
   private Boolean smContainerBindingDone;
   private Boolean xsContainerBindingDone;
   private LocalizedMultimediaContent mc;
   private LocalizedMultimediaContent smmc;
   private LocalizedMultimediaContent mdmc;
   private LocalizedMultimediaContent xsmc;
   private String otherTagString;
   private String placeholder;


   /**
    * Clears the cached bindings and URLs so a reused stateless instance carries nothing from one
    * use to the next.
    */
   @Override
   public void reset() {
      maxwidth = null;
      otherTagString = null;
      languageCode = null;
      clazz = null;
      alt = null;
      xs = null;
      sm = null;
      md = null;
      lg = null;
      xsmc = null;
      smmc = null;
      mdmc = null;
      mc = null;
      xsContainerBindingDone = null;
      smContainerBindingDone = null;
      mdContainerBindingDone = null;
      containerBindingDone = null;
      xsContainer = null;
      smContainer = null;
      mdContainer = null;
      container = null;
      super.reset();
   }

   private XTContainer _container(){
      return (container()==null || container().aliasContainer()==null)?container():container().aliasContainer();
   }

   /**
    * Example: with only container bound, xsContainer is null, so _smContainer, then _mdContainer,
    * then _container are tried, and all four tiers end up showing the same image.
    */
   private XTContainer _xsContainer(){
      XTContainer c = xsContainer();
      if(c==null) c = _smContainer();
      if(c==null) c = _mdContainer();
      if(c==null) c = _container();
      // Aliases are followed one level only; an alias's own alias is not resolved.
      return (c==null || c.aliasContainer()==null)?c:c.aliasContainer();
   }

   private XTContainer _smContainer(){
      XTContainer c = smContainer();
      if(c==null) c = _mdContainer();
      if(c==null) c = _container();
      return (c==null || c.aliasContainer()==null)?c:c.aliasContainer();
   }

   private XTContainer _mdContainer(){
      XTContainer c = mdContainer();
      if(c==null) return _container();
      return (c.aliasContainer()==null)?c:c.aliasContainer();
   }

   private boolean autogenerate() {
      return booleanValueForBinding("autogenerate", true);
   }

   public Integer maxwidth(){
      if(maxwidth==null){
         // Defaults to AppSupport.SizeFullWidth() when maxwidth is not bound; only the lg tier
         // uses it.
         maxwidth = intValueForBinding("maxwidth", AppSupport.SizeFullWidth());
      }
      return maxwidth;
   }

   public String clazz(){
      if(clazz==null){
         clazz = stringValueForBinding("class");
         if(clazz==null) clazz = "";
      }
      // Always appends responsive-image; with no class binding the result is " responsive-image"
      // with a leading space.
      return new StringBuilder(clazz).append(" responsive-image").toString();
   }

   public String languageCode(){
      if(languageCode==null){
         languageCode = stringValueForBinding("lang", AppSupport.MAIN_LANGUAGE_CODE);
      }
      return languageCode;
   }

   public XTContainer container() {
      if((container==null)&&(containerBindingDone==null)){
         containerBindingDone = true;
         container = (XTContainer) valueForBinding("container");
      }
      return container;
   }

   public XTContainer xsContainer() {
      if((xsContainer==null)&&(xsContainerBindingDone==null)){
         xsContainerBindingDone = true;
         xsContainer = (XTContainer) valueForBinding("xsContainer");
      }
      return xsContainer;
   }

   public XTContainer mdContainer() {
      if((mdContainer==null)&&(mdContainerBindingDone==null)){
         mdContainerBindingDone = true;
         mdContainer = (XTContainer) valueForBinding("mdContainer");
      }
      return mdContainer;
   }

   public XTContainer smContainer() {
      if((smContainer==null)&&(smContainerBindingDone==null)){
         smContainerBindingDone = true;
         smContainer = (XTContainer) valueForBinding("smContainer");
      }
      return smContainer;
   }

   private LocalizedMultimediaContent mc() {
      if((mc==null)&&(_container()!=null)&&(languageCode()!=null)){
         mc = _container().multimediaContent(languageCode(), AppSupport.ALTERNATIVE_LANGUAGE_CODE);
      }
      return mc;
   }

   private LocalizedMultimediaContent mdmc() {
      if((mdmc==null)&&(_mdContainer()!=null)&&(languageCode()!=null)){
         mdmc = _mdContainer().multimediaContent(languageCode(), AppSupport.ALTERNATIVE_LANGUAGE_CODE);
      }
      return mdmc;
   }

   private LocalizedMultimediaContent smmc() {
      if((smmc==null)&&(_smContainer()!=null)&&(languageCode()!=null)){
         smmc = _smContainer().multimediaContent(languageCode(), AppSupport.ALTERNATIVE_LANGUAGE_CODE);
      }
      return smmc;
   }

   private LocalizedMultimediaContent xsmc() {
      if((xsmc==null)&&(_xsContainer()!=null)&&(languageCode()!=null)){
         xsmc = _xsContainer().multimediaContent(languageCode(), AppSupport.ALTERNATIVE_LANGUAGE_CODE);
      }
      return xsmc;
   }

   /**
    * With autogenerate off each tier takes a different stored URL: xs and lg use theFileURL, sm
    * uses theIconURL, md uses theThumbURL.
    */
   public String xs(){
      if(xs==null && xsmc()!=null ){
         if(autogenerate()){
            xs = xsmc().theFileURL(xsMax, 2048);
         }else{
            xs = xsmc().theFileURL();
         }
      }
      return xs;
   }

   public String sm(){
      if(sm==null && smmc()!=null ){
         if(autogenerate()){
            sm = smmc().theFileURL(smMax, 2048);
         }else{
            sm = smmc().theIconURL();
         }
      }
      return sm;
   }

   public String md(){
      if(md==null && mdmc()!=null ){
         if(autogenerate()){
            md = mdmc().theFileURL(mdMax, 2048);
         }else{
            md = mdmc().theThumbURL();
         }
      }
      return md;
   }

   public String lg(){
      if(lg==null && mc()!=null ){
         if(autogenerate()){
            lg = mc().theFileURL(maxwidth(), 2048);
         }else{
            lg = mc().theFileURL();
         }
      }
      return lg;
   }
   
   public String otherTagString() {
      if(otherTagString==null){
         otherTagString = "";
         // Each binding whose key starts with data- is written as key="value", separated by
         // spaces; data-id=7 and data-role=hero give data-id="7" data-role="hero".
         for(String key : bindingKeys()){
            if(key.startsWith("data-")) {
               String value = stringValueForBinding(key);
               otherTagString = new StringBuilder(otherTagString).append((otherTagString.length()>0)?" ":"").append(key).append("=\"").append(value).append("\"").toString();
            }
         }
      }
      return otherTagString;
   }

   public String placeholder() {
      if (placeholder == null) {
         // Resolved from this framework's images/placeholder.png once per instance; reset leaves
         // it in place.
         placeholder = application().resourceManager().urlForResourceNamed("images/placeholder.png", frameworkName(), null, context().request());
      }
      return placeholder;
   }

}
