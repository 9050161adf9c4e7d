/*
 * Lets the user attach files by camera or picker and sends each one as a multipart form post. Each
 * attachment is an UploadFile holding its name, its result id and the TextView of its row.
 * onActivityResult passes a camera or picker result to upload, which adds the row before the
 * request starts. OkHttp's callbacks post the outcome back to the main thread, where setId redraws
 * the row. The host reads the state through isUploadSuccess and getFileIds and resets it with
 * clearUploadFile. The attachment list lives outside the view, so rows are rebuilt when the view
 * is recreated.
 */
package cn.dramevio.boss.module.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dramevio.boss.R;
import cn.dramevio.data.net.ApiConnection;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okio.BufferedSink;
import okio.Okio;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Attachments of a remark: the user takes a photo or picks an image or a file, and each is
 * uploaded at once to the server over the app's client. The ids the server answers with go with
 * the remark.
 */
public class UpLoadFileFragment extends Fragment {
    /**
     * Resolved through ApiConnection.getUrl for every upload.
     */
    public static final String UPLOAD_PATH = "v1/customerWrite/upload";
    /**
     * Request codes that let onActivityResult tell a camera result from a picker result.
     */
    private static final int REQUEST_PHOTOGRAPH = 1;
    private static final int REQUEST_PICK = 2;

    private static final String ARG_ROOT_PATH = "root_path";
    /**
     * Set on each getInstance call. A fragment the system recreates without getInstance takes its
     * client from here in onCreate.
     */
    private static OkHttpClient sharedClient;

    private OkHttpClient client;
    private String rootPath;
    private File photo;
    /**
     * Kept in attach order, which getFileIds follows. The list and its rows change only on the
     * main thread; network callbacks reach their UploadFile through handler.
     */
    private final List<UploadFile> files = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private LinearLayout fileList;

    /**
     * @param rootPath the folder where taken photos are kept
     */
    public static UpLoadFileFragment getInstance(OkHttpClient client, String rootPath) {
        UpLoadFileFragment fragment = new UpLoadFileFragment();
        fragment.client = client;
        fragment.rootPath = rootPath;
        // The fields serve a freshly made fragment; the argument bundle carries rootPath over a
        // system recreation, where the fields start empty.
        Bundle args = new Bundle();
        args.putString(ARG_ROOT_PATH, rootPath);
        fragment.setArguments(args);
        sharedClient = client;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields are null only after a system recreation, so values set by getInstance take
        // precedence.
        if (client == null) {
            client = sharedClient;
        }
        if (rootPath == null && getArguments() != null) {
            rootPath = getArguments().getString(ARG_ROOT_PATH);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upload_file, container, false);
        fileList = (LinearLayout) view.findViewById(R.id.file_list);
        view.findViewById(R.id.btPhotograph).setOnClickListener(v -> {
            // A timestamped name in rootPath gives each tap its own file; the field lets
            // onActivityResult find it.
            photo = new File(rootPath, "IMG_" + System.currentTimeMillis() + ".jpg");
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The camera writes through a FileProvider URI whose authority is the package name
            // plus ".fileprovider". The write grant lets the camera app fill the file.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", photo));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent, REQUEST_PHOTOGRAPH);
        });
        view.findViewById(R.id.btSelectImage).setOnClickListener(v -> pick("image/*"));
        view.findViewById(R.id.btSelectFile).setOnClickListener(v -> pick("*/*"));
        // Restores rows for attachments kept from an earlier view.
        for (UploadFile file : files) {
            addRow(file);
        }
        return view;
    }

    private void pick(String type) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(type);
        // CATEGORY_OPENABLE limits the picker to items that can be opened as a stream, which
        // upload relies on.
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_PICK);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // A photo is sent only if the camera wrote bytes; a missing or empty file has length 0 and
        // is skipped.
        if (requestCode == REQUEST_PHOTOGRAPH && photo != null && photo.length() > 0) {
            upload(Uri.fromFile(photo), photo.getName());
        } else if (requestCode == REQUEST_PICK && data != null && data.getData() != null) {
            upload(data.getData(), displayName(data.getData()));
        }
    }

    private String displayName(Uri uri) {
        // Asks the provider for the display name; try-with-resources closes the cursor.
        try (Cursor cursor = getContext().getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // Not every provider answers queries; the path then gives the name.
        }
        // Also reached when the cursor is null or has no row.
        return uri.getLastPathSegment();
    }

    private void upload(Uri uri, String name) {
        // The body and the callbacks hold the application context, not the fragment's, so they
        // stay usable if the fragment goes away mid-upload.
        Context context = getContext().getApplicationContext();
        String type = context.getContentResolver().getType(uri);
        // When the resolver knows no type, application/octet-stream is used.
        MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
        RequestBody content = new RequestBody() {
            @Override
            public MediaType contentType() {
                return mediaType;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // The stream is opened afresh on each writeTo and closed afterwards, so the body
                // can be written more than once.
                try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                    sink.writeAll(Okio.source(in));
                }
            }
        };
        RequestBody body = new MultipartBuilder().type(MultipartBuilder.FORM)
                .addFormDataPart("file", name, content).build();
        // The row appears in its running state before the request goes out.
        UploadFile file = new UploadFile(name);
        files.add(file);
        addRow(file);
        client.newCall(new Request.Builder().url(ApiConnection.getUrl(context, UPLOAD_PATH)).post(body).build())
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        // Callbacks arrive on an OkHttp worker thread, and handler moves the row
                        // update to the main thread. A null id marks the file as failed.
                        handler.post(() -> file.setId(null));
                    }

                    @Override
                    public void onResponse(Response response) throws IOException {
                        String id = null;
                        try {
                            JSONObject result = new JSONObject(response.body().string());
                            // Success needs code 0 and a file_id under data. Any other answer,
                            // including a missing key, leaves id null, which shows as failed.
                            if (result.optInt("code") == 0) {
                                id = result.getJSONObject("data").getString("file_id");
                            }
                        } catch (JSONException e) {
                            // A broken answer counts as a failed upload.
                        }
                        // Copied into an effectively final local so the lambda can use it.
                        String fileId = id;
                        handler.post(() -> file.setId(fileId));
                    }
                });
    }

    private void addRow(UploadFile file) {
        // Before the view exists only the list keeps the file, and onCreateView adds its row
        // later.
        if (fileList == null) {
            return;
        }
        View row = LayoutInflater.from(fileList.getContext()).inflate(R.layout.item_upload_file, fileList, false);
        // The file keeps its row's TextView so a later setId redraws it; a rebuilt view replaces
        // this reference.
        file.name = (TextView) row.findViewById(R.id.name);
        file.show();
        row.findViewById(R.id.bt_delete).setOnClickListener(v -> {
            // Removing a file does not cancel its request; the answer then only changes the
            // detached row.
            files.remove(file);
            fileList.removeView(row);
        });
        fileList.addView(row);
    }

    /**
     * True when every attached file has reached the server (also when there are none).
     */
    public boolean isUploadSuccess() {
        // A file still uploading also has a null id, so pending uploads count as not finished.
        for (UploadFile file : files) {
            if (file.id == null) {
                return false;
            }
        }
        return true;
    }

    public String[] getFileIds() {
        String[] ids = new String[files.size()];
        for (int i = 0; i < ids.length; i++) {
            // Entries follow attach order and are null for files still running or failed.
            ids[i] = files.get(i).id;
        }
        return ids;
    }

    public void clearUploadFile() {
        // Requests in flight keep running, and their results only reach the dropped entries.
        files.clear();
        if (fileList != null) {
            fileList.removeAllViews();
        }
    }

    /**
     * One attachment: its name, and its id once the upload has succeeded.
     */
    private static class UploadFile {
        final String title;
        String id;
        /**
         * Tells running from failed: both have a null id, but only a finished attempt has done
         * set.
         */
        boolean done;
        TextView name;

        UploadFile(String title) {
            this.title = title;
        }

        /**
         * Called on the main thread through handler, and redraws the row.
         */
        void setId(String id) {
            this.id = id;
            done = true;
            show();
        }

        void show() {
            if (name != null) {
                Context context = name.getContext();
                // Running text while not done, failed text when done without an id, and the plain
                // title once an id has arrived.
                name.setText(!done ? context.getString(R.string.upload_running, title)
                        : id == null ? context.getString(R.string.upload_failed, title) : title);
            }
        }
    }
}
