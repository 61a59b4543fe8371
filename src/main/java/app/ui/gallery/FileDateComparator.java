/*
 * Compares files by their last-modified time, ignoring the fragment passed to the constructor.
 */
package app.ui.gallery;

import java.io.File;
import java.util.Comparator;

// Sorts files newest first
public class FileDateComparator implements Comparator<File> {

    public FileDateComparator(GalleryFragment galleryFragment) {
    }

    @Override
    public int compare(File o1, File o2) {
        long firstFileTime = o1.lastModified();
        long secondFileTime = o2.lastModified();
        // Comparing explicitly avoids casting a long difference to int; times 200 and 100 return
        // -1, so the 200 file comes first.
        return firstFileTime > secondFileTime ? -1 : (firstFileTime < secondFileTime ? 1 : 0);

    }

}
