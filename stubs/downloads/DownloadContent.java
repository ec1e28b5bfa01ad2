// Stand-in for the download framework's DownloadContent (in-house framework the tree lacks): an item
// that can be downloaded, with the file and thumbnail it was downloaded to.
package downloads;

import android.net.Uri;
import java.io.Serializable;
import java.util.HashMap;

public interface DownloadContent {
    String getDownloadTitle();

    String getDownloadDescription();

    String getDownloadFileUrl();

    Uri getDownloadFileUri();

    void setDownloadFileUri(Uri fileUri);

    String getDownloadImageUrl();

    Uri getDownloadImageUri();

    void setDownloadImageUri(Uri imageUri);

    HashMap<String, Serializable> getContentSpecificExtras();
}
