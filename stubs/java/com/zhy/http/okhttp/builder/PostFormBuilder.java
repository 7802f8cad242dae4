/** Stand-in for the unserved okhttputils (com.zhy) library: POST form; multipart/form-data when files are added. */
package com.zhy.http.okhttp.builder;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    private final List<String[]> fileNames = new ArrayList<>();
    private final List<File> files = new ArrayList<>();

    /**
     * This stub merges these entries into any earlier params, whereas okhttputils replaces the map
     * with the one given.
     */
    public PostFormBuilder params(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                putParam(e.getKey(), e.getValue());
            }
        }
        return this;
    }

    public PostFormBuilder addFile(String name, String filename, File file) {
        fileNames.add(new String[]{name, filename});
        files.add(file);
        return this;
    }

    @Override
    protected Request buildRequest() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder b = new FormBody.Builder();
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    b.add(e.getKey(), e.getValue() == null ? "" : e.getValue());
                }
            }
            body = b.build();
        } else {
            MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (params != null) {
                for (Map.Entry<String, String> e : params.entrySet()) {
                    b.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
                }
            }
            for (int i = 0; i < files.size(); i++) {
                String[] n = fileNames.get(i);
                String type = URLConnection.guessContentTypeFromName(n[1]);
                MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                b.addFormDataPart(n[0], n[1], RequestBody.create(mediaType, files.get(i)));
            }
            body = b.build();
        }
        // No upload progress reaches Callback.inProgress in this stub, unlike okhttputils, which
        // wraps the form body in a counting body to report it.
        return requestBuilder(url).post(body).build();
    }
}
