// A view of a ContentInfo.
package content;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoView
{
    ClipData getClipData();

    int getFlags();

    ContentInfo getWrapped();

    int getSource();
}
