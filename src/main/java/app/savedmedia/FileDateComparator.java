package app.savedmedia;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files newest first by lastModified. For example, times 2000 and 1000 give -1, so 2000
 * sorts first.
 */
public class FileDateComparator implements Comparator<File> {

    public FileDateComparator(SavedMediaFragment savedMediaFragment) {
    }

    @Override
    public int compare(File f1, File f2) {
        long modified1 = f1.lastModified();
        long modified2 = f2.lastModified();

        if (modified1 > modified2) {
            return -1;
        } else if (modified1 < modified2) {
            return 1;
        } else {
            return 0;
        }
    }
}
