package status.videos.list;

import java.io.File;
import java.util.Comparator;

public class NewestFirstComparator implements Comparator {
    public NewestFirstComparator(VideoListFragment fragment) {
    }


    @Override
    public int compare(Object a, Object b) {
        long lastModifiedA = ((File) a).lastModified();
        long lastModifiedB = ((File) b).lastModified();
        // Newest first; compares rather than subtracts, so the long difference can't overflow.
        // Equal times give 0.
        return lastModifiedA > lastModifiedB ? -1 : (lastModifiedA < lastModifiedB) ? 1 : 0;
    }
}
