/*
 * Grid page of device media. onViewCreated queries MediaStore on a background thread through
 * RxUtil and swaps the result into mMediaList on the main thread. The adapter reads mMediaList
 * directly. Cell taps call back into the host, which must be a PictureSelectActivity for previews
 * and a BaseSelectActivity for checking. Subclasses narrow the page by overriding isVideoOnly and
 * getPreviewType.
 */
package com.valtaza.picselect.fragment;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.valtaza.picselect.activity.BaseSelectActivity;
import com.valtaza.picselect.activity.PictureSelectActivity;
import com.valtaza.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * The pictures and videos on the device, newest first, in a grid: a tap on a medium shows it, a
 * tap on its check box checks it.
 */
public class SelectAllFragment extends Fragment {

    /**
     * Columns per row; it also divides the screen width to size each square cell.
     */
    private static final int SPAN_COUNT = 4;

    /**
     * Owned by this fragment and refilled after each load; both the adapter and getItem read it.
     */
    private final List<SelectMediaEntity> mMediaList = new ArrayList<>();
    /**
     * One adapter per fragment instance, so it outlives a recreated view and is attached again in
     * onCreateView.
     */
    private final MediaAdapter mAdapter = new MediaAdapter();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new GridLayoutManager(inflater.getContext(), SPAN_COUNT));
        recyclerView.setAdapter(mAdapter);
        return recyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Application context, so the background query holds no reference to the activity.
        Context context = view.getContext().getApplicationContext();
        // Tied to the view lifecycle owner; the load runs again each time the view is created.
        RxUtil.create(getViewLifecycleOwner(), new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // isVideoOnly is read on the worker thread, so its value must not depend on UI
                // state.
                emitter.onNext(loadMedia(context, isVideoOnly()));
            }

            @Override
            public void accept(List<SelectMediaEntity> list) {
                // The field is final, so the list is refilled in place; notifyDataSetChanged then
                // rebinds every cell.
                mMediaList.clear();
                mMediaList.addAll(list);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Whether this page lists videos only; else it lists pictures and videos.
     */
    protected boolean isVideoOnly() {
        return false;
    }

    /**
     * The type of this page for {@link PictureSelectActivity#goPreview}: 0 for all media.
     */
    protected int getPreviewType() {
        // Subclasses return their own page type so that previews read from the right fragment.
        return 0;
    }

    /**
     * The medium at the position of this page's list.
     */
    public SelectMediaEntity getItem(int position) {
        // ArrayList.get throws for a position outside the loaded list, including -1.
        return mMediaList.get(position);
    }

    /**
     * The device's videos, or pictures and videos, newest first; empty when the query fails.
     * Reads MediaStore, so it runs off the main thread.
     */
    private static List<SelectMediaEntity> loadMedia(Context context, boolean videoOnly) {
        List<SelectMediaEntity> list = new ArrayList<>();
        // The files table holds images and videos alike, so one query returns both, sorted
        // together.
        Uri filesUri = MediaStore.Files.getContentUri("external");
        String[] projection = {MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.MEDIA_TYPE};
        // The type codes are bound as string arguments to the placeholders of the IN list.
        String[] types = videoOnly ? new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)}
                : new String[]{String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE),
                String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)};
        // Empty files are left out, since they cannot be shown.
        String selection = MediaStore.Files.FileColumns.MEDIA_TYPE + " IN ("
                + TextUtils.join(",", Collections.nCopies(types.length, "?")) + ") AND "
                + MediaStore.Files.FileColumns.SIZE + ">0";
        // Newest modification first; try-with-resources closes the cursor.
        try (Cursor cursor = context.getContentResolver().query(filesUri, projection, selection, types,
                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC")) {
            // A null cursor gives an empty list.
            if (cursor == null) {
                return list;
            }
            while (cursor.moveToNext()) {
                // Column 4 is MEDIA_TYPE by projection order. Video rows get the video collection
                // uri, all others the image uri.
                Uri contentUri = cursor.getInt(4) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
                        ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                SelectMediaEntity entity = new SelectMediaEntity();
                // For example, a video with _ID 42 gets the video collection uri with /42
                // appended.
                entity.setUri(ContentUris.withAppendedId(contentUri, cursor.getLong(0)).toString());
                entity.setPath(cursor.getString(1));
                entity.setMediaName(cursor.getString(2));
                entity.setSize(cursor.getLong(3));
                list.add(entity);
            }
        } catch (RuntimeException e) {
            // A query that fails midway keeps the rows read so far and returns them.
            e.printStackTrace();
        }
        return list;
    }

    /**
     * One square cell per medium: its thumbnail and its check box.
     */
    private final class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // For example, a 1080-pixel-wide screen gives 270-pixel squares. The screen width is
            // used, not the list's own width.
            int size = ScreenUtils.getScreenWidth() / SPAN_COUNT;
            FrameLayout cell = new FrameLayout(parent.getContext());
            cell.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(imageView, new FrameLayout.LayoutParams(size, size));
            CheckBox checkBox = new CheckBox(parent.getContext());
            cell.addView(checkBox, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END));
            // Anonymous subclass with no fields; the children are found by index in
            // onBindViewHolder.
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SelectMediaEntity entity = mMediaList.get(position);
            FrameLayout cell = (FrameLayout) holder.itemView;
            // Index 0 is the image and 1 the check box, in the order onCreateViewHolder added
            // them.
            ImageView imageView = (ImageView) cell.getChildAt(0);
            CheckBox checkBox = (CheckBox) cell.getChildAt(1);
            // Glide.with on the view ties the load to it, so a recycled cell drops its earlier
            // request.
            Glide.with(imageView).load(Uri.parse(entity.getUri())).into(imageView);
            checkBox.setChecked(entity.isChecked());
            // The position is read at tap time, not captured at bind, so it stays right after the
            // list changes.
            imageView.setOnClickListener(v -> ((PictureSelectActivity) requireActivity())
                    .goPreview(getPreviewType(), holder.getBindingAdapterPosition()));
            // The box is reset from the entity after the toggle, so a refused check at the maximum
            // clears the tick the click just set.
            checkBox.setOnClickListener(v -> {
                ((BaseSelectActivity) requireActivity()).toggleSelect(entity);
                checkBox.setChecked(entity.isChecked());
            });
        }

        @Override
        public int getItemCount() {
            return mMediaList.size();
        }
    }
}
