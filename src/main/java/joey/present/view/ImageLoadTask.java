/*
 * Runnable that downloads the "Img" URL of the banner entry at index and decodes it into the
 * activity's shared bannerBitmap. It then signals imageHandler with the index as message.what.
 */
package joey.present.view;

import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

final class ImageLoadTask
    implements Runnable
{

    public ImageLoadTask(NewsView_old newsview_old, int i)
    {
        activity = newsview_old;
        index = i;
        System.out.println("Thread run" + i);
    }

    @Override
    public final void run()
    {
        try
        {
            String s = (String)((Map)activity.bannerList.get(index)).get("Img");
            URLConnection urlconnection = (new URL(s)).openConnection();
            urlconnection.connect();
            InputStream inputstream = urlconnection.getInputStream();
            // Every task writes the same field, so two tasks running together can overwrite each
            // other's bitmap before the handler reads it.
            activity.bannerBitmap = BitmapFactory.decodeStream(inputstream);
            inputstream.close();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        // Sent even after a failure, so the handler then shows whatever bannerBitmap already
        // holds.
        activity.imageHandler.sendEmptyMessage(index);
    }

    final NewsView_old activity;
    private int index;
}
