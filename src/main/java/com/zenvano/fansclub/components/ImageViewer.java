/*
 * Pages through images given as a list of URLs or of remote image objects. The list is flattened
 * into three parallel lists (full-size URL, original URL and format). The full-size URLs and
 * formats feed an ImagePagerAdapter, and the pager opens on the requested image. The save menu
 * first asks for storage permissions; once they are granted, it offers to download the current
 * page's original image into the image save directory with Ion and shows the folder in a toast.
 * The pager's current position indexes originalUrls, so the three lists must stay in step.
 */
package com.zenvano.fansclub.components;

import android.Manifest;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.NormalListDialog;
import com.google.common.collect.Lists;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.zenvano.android.infra.util.PermissionHelper;
import com.zenvano.android.infra.utils.ToastHelper;
import com.zenvano.android.infra.network.RemoteObject;
import com.zenvano.fansclub.R;
import com.zenvano.fansclub.ui.BaseLinearLayout;
import com.zenvano.fansclub.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageViewer extends BaseLinearLayout {

    /**
     * The menu has one entry, and SaveMenuDialog acts on position 0.
     */
    private static final String[] saveMenuItems = {"保存原始图片"};
    /**
     * Parallel lists: index i in each of the three describes the same image, which is pager page
     * i.
     */
    private final List<String> fullSizeUrls = new ArrayList<>();
    private final List<String> originalUrls = new ArrayList<>();
    private final List<String> formats = new ArrayList<>();
    @BindView(R.id.pager)
    public ViewPager pager;
    private ImagePagerAdapter pagerAdapter;

    public ImageViewer(Context context) {
        this(context, null);
    }

    public ImageViewer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Null entries and entries of any other type are skipped, so positions can shift against the
     * input. That is why the start page is found below by a URL lookup rather than used as given.
     */
    private void loadImages(List<?> urlListOrImageLizfList, int startPosition) {
        for (Object object : urlListOrImageLizfList) {
            if (object != null) {
                if (object instanceof RemoteObject) {
                    RemoteObject image = (RemoteObject) object;
                    fullSizeUrls.add(image.getString("fullSizeUrl"));
                    originalUrls.add(image.getString("originalUrl"));
                    formats.add(image.getString("format"));
                } else if (object instanceof String) {
                    String imageUrl = (String) object;
                    fullSizeUrls.add(imageUrl);
                    originalUrls.add(imageUrl);
                    // For a plain URL both lists get the same URL, and the format is the text
                    // after the last dot, or "jpg" when there is no dot. Example: ".../a/b.png"
                    // gives "png".
                    int position = imageUrl.lastIndexOf('.');
                    formats.add(position >= 0 ? imageUrl.substring(position + 1) : "jpg");
                }
            }
        }

        int index = 0;

        // Maps startPosition in the input to a page by looking up that item's full-size URL; if
        // two images share a URL, the first match wins. A null item leaves the index at 0.
        // Example: for the input [null, "u1", "u2"] with startPosition 2, the lists hold u1 and
        // u2, so page 1 opens.
        if (urlListOrImageLizfList.get(startPosition) instanceof RemoteObject) {
            index =
                    fullSizeUrls
                            .indexOf(((RemoteObject) urlListOrImageLizfList.get(startPosition))
                                    .getString("fullSizeUrl"));
        } else if (urlListOrImageLizfList.get(startPosition) instanceof String) {
            index = fullSizeUrls.indexOf(urlListOrImageLizfList.get(startPosition));
        }

        // A new adapter is built on every load and replaces the pager's old one. A touch listener
        // set on the old adapter therefore does not carry over.
        pagerAdapter = new ImagePagerAdapter(getContext(), fullSizeUrls, formats);
        pager.setAdapter(pagerAdapter);
        pager.setCurrentItem(index);
    }

    /**
     * Both storage permissions are requested together. The menu dialog is built only in onGranted,
     * and onDenied shows a toast instead.
     */
    public final void showSaveMenu() {
        PermissionHelper.request(ImageViewer.this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public final void onGranted() {
                        new SaveMenuDialog(ImageViewer.this.getContext())
                                .show();
                    }

                    @Override
                    public final void onDenied() {
                        ToastHelper
                                .show(ImageViewer.this.getContext(),
                                        R.string.permission_text_denied_images_save, new Object[0]);
                    }
                });
    }

    @Override
    protected final void inject(Context context, AttributeSet attrs, int defStyleAttr) {
        super.inject(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.view_image_viewer, this);
        ButterKnife.bind(this);
    }

    public int getCurrentPosition() {
        return pager.getCurrentItem();
    }

    /**
     * Counts through getImageFullSizeUrls, which builds a copy of the list first.
     */
    public int getImageCount() {
        return getImageFullSizeUrls().size();
    }

    /**
     * Guava's newArrayList returns a copy, so callers cannot change the viewer's own lists.
     */
    public List<String> getImageFullSizeUrls() {
        return Lists.newArrayList(fullSizeUrls);
    }

    public List<String> getImageOriginalUrls() {
        return Lists.newArrayList(originalUrls);
    }

    public ViewPager getViewPager() {
        return pager;
    }

    public void setImageUrls(List<String> imageUrls, int startPosition) {
        loadImages(imageUrls, startPosition);
    }

    public void setImages(List<RemoteObject> images, int startPosition) {
        loadImages(images, startPosition);
    }

    /**
     * Takes effect only after setImages or setImageUrls has created the adapter. Called earlier,
     * the listener is dropped without notice.
     */
    public void setOnImageViewerTouchListener(ImagePagerAdapter.OnImageViewerTouchListener listener) {
        if (pagerAdapter != null) {
            pagerAdapter.onImageViewerTouchListener = listener;
        }
    }

    /**
     * An inner class, so it can read originalUrls and the current pager position of its
     * ImageViewer.
     */
    final class SaveMenuDialog extends NormalListDialog implements OnOperItemClickL {

        private SaveMenuDialog(Context context) {
            super(context, saveMenuItems);
            title(getContext().getString(R.string.common_text_please_select));
            setOnOperItemClickL(this);
        }

        @Override
        public final void onOperItemClick(
                AdapterView<?> parent, View view, int position, long id) {
            if (position == 0) {
                // The current page indexes originalUrls, so the saved file is the original image,
                // not the full-size one shown. The file name is everything after the last slash;
                // for example, ".../img/123.jpg" is saved as "123.jpg".
                String imageUrl = originalUrls.get(ImageViewer.this.getCurrentPosition());
                File file = new File(FileUtils.getImageSaveDirectory(),
                        imageUrl.substring(imageUrl.lastIndexOf('/') + 1));
                // noCache makes Ion fetch from the network instead of its cache, write streams the
                // response into the file, and the callback runs when the download ends.
                Ion.with(getContext())
                        .load(imageUrl).noCache().write(file)
                        .setCallback(new FutureCallback<File>() {
                            @Override
                            public final void onCompleted(Exception e, File result) {
                                File file = result;
                                // nothing was saved when the download failed
                                if (file == null) {
                                    return;
                                }
                                // On success, FileUtils is told about the saved file, and the
                                // toast shows its parent folder path.
                                FileUtils.notifyFileSaved(getContext(), file);
                                ToastHelper.show(getContext(),
                                        ImageViewer.this.getString(R.string.image_viewer_text_save_complete,
                                                new Object[]{file.getParentFile().getAbsolutePath()}));
                            }
                        });
            }
            // Runs for any item, right after the download has been started, so the menu closes
            // without waiting for the download to finish.
            dismiss();
        }
    }
}
