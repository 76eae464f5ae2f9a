// Stand-in of Project Wonder, called members only.
package er.extensions.foundation;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class ERXFileUtilities {

	public static String stringFromFile(File file) throws IOException {
		return Files.readString(file.toPath());
	}
}
