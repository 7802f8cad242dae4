/*
 * Replaces the media store with an in-memory content provider and registers a real PNG written
 * into the app's files. Then it sends feedback with that photo. The grid's add cell opens a
 * chooser, and its gallery option asks for the album list, which asks for the image grid.
 * Robolectric only records these start requests, so each screen is built from the recorded intent,
 * and results are handed back by hand from the grid through the album list to the feedback screen.
 * The saved feedback must hold the trimmed text, type 2 and one uploaded image path. A second test
 * checks that the photo preview returns its pick even for a missing file.
 */
package com.branelix.park.messages;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.branelix.park.AppTest;
import com.branelix.park.MyApplication;
import com.branelix.park.R;
import com.branelix.park.activity.MyFeedbackActivity;
import com.branelix.park.activity.main.MainActivity;
import com.branelix.park.photo.activity.ImageGridActivity;
import com.branelix.park.photo.activity.PhotoDetailsActivity;
import com.branelix.park.photo.activity.TestPicActivity;
import com.branelix.park.photo.bean.ImageItem;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback with a photo picked from the device's gallery (media store), uploaded and saved with the text. */
public class FeedbackTest extends AppTest {

    /** The device's media store: rows inserted by the test, answered to queries newest first. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Rows are kept newest first: insert puts each one at index 0, and query returns them in
         * list order.
         */
        final List<ContentValues> rows = new ArrayList<>();
        @Override public boolean onCreate() { return true; }
        /**
         * Each row gets _ID equal to the previous row count plus one, so ids run 1, 2, 3. The
         * returned URI appends the new count, which equals that id, and the caller's ContentValues
         * is modified by the put.
         */
        @Override public Uri insert(Uri uri, ContentValues v) { v.put(MediaStore.Images.Media._ID, rows.size() + 1); rows.add(0, v); return Uri.withAppendedPath(uri, String.valueOf(rows.size())); }
        /**
         * Selection, arguments and sort order are ignored. Each row is projected onto the
         * requested columns, with null for any column the row lacks. A null projection makes the
         * loop throw NullPointerException.
         */
        @Override public Cursor query(Uri uri, String[] projection, String sel, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(projection);
            for (ContentValues v : rows) { Object[] row = new Object[projection.length]; for (int i = 0; i < projection.length; i++) row[i] = v.get(projection[i]); c.addRow(row); }
            return c;
        }
        @Override public String getType(Uri uri) { return "image/png"; }
        /**
         * Delete and update change nothing and report zero rows.
         */
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Writes a 64x48 RGB PNG under DCIM/Camera in the app's files directory, creating the folders
     * first. It then inserts a media row for the file in bucket Camera, with its modification time
     * in seconds, and answers the file's absolute path.
     */
    static String photo(String name) throws Exception {
        File f = new File(MyApplication.getInstance().getFilesDir(), "DCIM/Camera/" + name);
        f.getParentFile().mkdirs();
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        javax.imageio.ImageIO.write(img, "png", f);
        ContentValues v = new ContentValues();
        v.put(MediaStore.Images.Media.DATA, f.getAbsolutePath());
        v.put(MediaStore.Images.Media.BUCKET_ID, "camera");
        v.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Camera");
        v.put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis() / 1000);
        MyApplication.getInstance().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
        return f.getAbsolutePath();
    }

    @Test
    public void feedbackWithAPhotoFromTheGallery() throws Exception {
        // The provider is registered under the media store authority before photo() inserts, so
        // the insert reaches it; the storage permissions are granted for the gallery screens.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        shadowOf(MyApplication.getInstance()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        photo("a.png");
        MainActivity main = login("13800003301", "secret33");
        main.findViewById(R.id.layout_four).performClick();
        MyFeedbackActivity fb = follow(main, MyFeedbackActivity.class);
        // The send button starts disabled while the text is empty.
        assertFalse("empty text can't be sent", fb.findViewById(R.id.btn_feedback).isEnabled());

        // the "+" cell, then "from the gallery"
        RecyclerView grid = MessagesTest.laidOut(fb, R.id.vRecyclerView);
        // Before any photo is picked, the grid's first cell is the add cell.
        grid.getChildAt(0).performClick();
        idle();
        DialogFragment choose = (DialogFragment) fb.getSupportFragmentManager().findFragmentByTag("choose");
        RecyclerView options = findRecycler(choose.getDialog().getWindow().getDecorView());
        // measure(0, 0) passes UNSPECIFIED on both axes, and the fixed 1080x1000 layout then lets
        // the options list create rows; the option at index 1 is the gallery.
        options.measure(0, 0);
        options.layout(0, 0, 1080, 1000);
        options.getChildAt(1).performClick();
        idle();

        ShadowActivity.IntentForResult toPicker = shadowOf(fb).getNextStartedActivityForResult();
        TestPicActivity albums = Robolectric.buildActivity(TestPicActivity.class, toPicker.intent).setup().get();
        ShadowActivity.IntentForResult toGrid = shadowOf(albums).getNextStartedActivityForResult();
        ImageGridActivity pick = Robolectric.buildActivity(ImageGridActivity.class, toGrid.intent).setup().get();
        assertEquals("Camera", text(pick, R.id.activity_image_grid_textView_title));
        RecyclerView cells = MessagesTest.laidOut(pick, R.id.activity_image_grid_rv);
        cells.getChildAt(0).findViewById(R.id.item_image_grid_rl).performClick();
        // Selecting one cell makes the done button count it.
        assertEquals("完成(1)", text(pick, R.id.activity_image_grid_btn));
        pick.findViewById(R.id.activity_image_grid_btn).performClick();
        // Finishing is awaited because the grid compresses the pick before it returns.
        waitUntil("compressed", pick::isFinishing);

        // the grid's result goes back through the album list to the feedback screen
        shadowOf(albums).receiveResult(toGrid.intent, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        // Handing the grid's result to the album list makes it finish and pass the pick on, and
        // its own result is then handed to the feedback screen.
        assertTrue(albums.isFinishing());
        shadowOf(fb).receiveResult(toPicker.intent, shadowOf(albums).getResultCode(), shadowOf(albums).getResultIntent());
        // Two items means the picked photo alongside the add cell.
        assertEquals(2, grid.getAdapter().getItemCount());

        ((TextView) fb.findViewById(R.id.et_feedback)).setText("  The lock did not open  ");
        // The saved content shows that leading and trailing spaces are stripped before sending.
        fb.findViewById(R.id.btn_feedback).performClick();
        waitUntil("sent", fb::isFinishing);
        String saved = server.table("feedback");
        assertTrue(saved, saved.contains("\"complaintContent\":\"The lock did not open\"") && saved.contains("\"type\":\"2\""));
        // The regex keeps the img field's value, and (?s) lets .* span line breaks. With no img
        // field the whole string comes back. The next check needs an uploaded files/ path with no
        // comma, which means exactly one image.
        String img = saved.replaceAll("(?s).*\"img\":\"([^\"]+)\".*", "$1");
        assertTrue(img, img.contains("files/") && !img.contains(","));
    }

    /** Done in the photo preview returns the pick even when its file can't be compressed. */
    @Test
    public void previewDoneWithAFileThatCannotBeCompressed() {
        ImageItem item = new ImageItem();
        // The path points at a file that is never written, so there is nothing to compress.
        item.imagePath = new File(MyApplication.getInstance().getFilesDir(), "DCIM/Camera/gone.png").getAbsolutePath();
        PhotoDetailsActivity details = start(PhotoDetailsActivity.class, new Intent()
                .putExtra("dataList", new ArrayList<>(Collections.singletonList(item))).putExtra("drr", new ArrayList<String>()));
        details.findViewById(R.id.activity_photo_details_btn).performClick();
        waitUntil("returned", details::isFinishing);
        // The result code is the grid's confirm constant, and the drr extra lists just the picked
        // path.
        assertEquals(ImageGridActivity.PHOTODETAILSCONFIRM, shadowOf(details).getResultCode());
        assertEquals(Collections.singletonList(item.imagePath), shadowOf(details).getResultIntent().getSerializableExtra("drr"));
    }

    /**
     * Searches depth-first with children in index order and returns the first RecyclerView met,
     * the view itself if it is one, or null when the tree holds none.
     */
    static RecyclerView findRecycler(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = findRecycler(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        return null;
    }
}
