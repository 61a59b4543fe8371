/*
 * Orders files by last-modified time, newest first. The fragment passed to the constructor is
 * ignored.
 */
package status.videos.list;

import java.io.File;
import java.util.Comparator;

public class NewestFirstComparator implements Comparator<File> {
    public NewestFirstComparator(VideoListFragment fragment) {
    }


    @Override
    public int compare(File a, File b) {
        long lastModifiedA = a.lastModified();
        long lastModifiedB = b.lastModified();
        // Comparing explicitly avoids casting a long difference to int; e.g. times 200 and 100
        // give -1, so the 200 file comes first, and missing files (time 0) sort last.
        return lastModifiedA > lastModifiedB ? -1 : (lastModifiedA < lastModifiedB) ? 1 : 0;
    }
}
