/*
 * Runs the pick, shrink and upload steps for one image for the screens that use it. show opens a
 * dialog whose two items start either a camera capture into a fixed external file or a gallery
 * pick, each with its own request code. The launch comes from the activity or fragment given. The
 * caller forwards its onActivityResult to getBitmap, which loads the picture by request code and
 * scales it to a fifth of its size. The caller then passes that bitmap to upload, which posts it
 * and returns the server's image id through OnUploaded.
 */
package com.galdera.cloudhomelist.fitmentpackage.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.widget.Toast;

import com.galdera.cloudhomelist.fitmentpackage.entity.DataMessage;

import java.io.File;
import java.io.IOException;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 选择图片并上传: 弹出"拍照/相册"选择框, 在 onActivityResult 里取回缩小后的图片
 * (做法同 FitmentPersonActivity 和 MyPersonCenterActivity 的头像), 再以 Base64 上传到
 * image.kl?method=upload, 得到服务器上的 imageid。
 */
public class PhotoPicker {
    /**
     * getBitmap only acts on these two codes. A caller must not reuse them for its own requests.
     */
    public static final int TAKE_PICTURE = 100;
    public static final int CHOOSE_PICTURE = 101;
    /**
     * Each side is divided by this value. For example, 2000x1500 becomes 400x300.
     */
    private static final int SCALE = 5;// 照片缩小比例

    /** 一张图片上传成功后回调其 imageid */
    public interface OnUploaded {
        void onUploaded(String imageid);
    }

    public static void show(Activity activity) {
        // The activity serves both as the dialog's context and as the one that receives the
        // result.
        show(activity, activity, null);
    }

    public static void show(Fragment fragment) {
        // Started through the fragment, so the result reaches the fragment's own onActivityResult.
        show(fragment.getActivity(), null, fragment);
    }

    private static void show(Context context, final Activity activity, final Fragment fragment) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("图片来源");
        builder.setNegativeButton("取消", null);
        builder.setItems(new String[]{"拍照", "相册"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent;
                int requestCode;
                if (which == 0) {
                    // "拍照": 照片存到 SD 卡的 image.jpg
                    intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The same fixed file is used for every capture, so each photo overwrites the
                    // last one. getBitmap reads this exact path.
                    Uri imageUri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "image.jpg"));
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    requestCode = TAKE_PICTURE;
                } else {
                    // "相册"
                    intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    requestCode = CHOOSE_PICTURE;
                }
                // When a fragment is given it starts the request; otherwise the activity does.
                if (fragment != null) {
                    fragment.startActivityForResult(intent, requestCode);
                } else {
                    activity.startActivityForResult(intent, requestCode);
                }
            }
        });
        builder.create().show();
    }

    /**
     * 取回拍照或相册选出的图片, 缩小后返回; 不是本类发起的请求、取消或读取失败时返回 null。
     */
    public static Bitmap getBitmap(Context context, int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are dropped before the request code is checked.
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        Bitmap photo = null;
        if (requestCode == TAKE_PICTURE) {
            // decodeFile returns null if the file is missing or unreadable, which is caught by the
            // null check below.
            photo = BitmapFactory.decodeFile(Environment.getExternalStorageDirectory() + "/image.jpg");
        } else if (requestCode == CHOOSE_PICTURE && data != null && data.getData() != null) {
            try {
                // 使用ContentProvider通过URI获取原始图片
                photo = MediaStore.Images.Media.getBitmap(context.getContentResolver(), data.getData());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (photo == null) {
            return null;
        }
        // 为防止原始图片过大导致内存溢出，先缩小原图，然后释放原始Bitmap占用的内存
        Bitmap small = ImageTools.zoomBitmap(photo, Math.max(1, photo.getWidth() / SCALE),
                Math.max(1, photo.getHeight() / SCALE));
        // The original is recycled only when scaling produced a new object, so the returned bitmap
        // is never the recycled one.
        if (small != photo) {
            photo.recycle();
        }
        return small;
    }

    /**
     * 上传一张图片 (参数 input = Base64), 成功时把 imageid 交给 callback, 失败时提示。
     */
    public static void upload(final Context context, String url, Bitmap bitmap, final OnUploaded callback) {
        RequestParams params = new RequestParams(url);
        // The bitmap is encoded by Base64Bitmap.GetSting and sent in the request body.
        params.addBodyParameter("input", Base64Bitmap.GetSting(bitmap));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                Log.e("666", "result:" + result);
                if (result != null) {
                    DataMessage json = JsonParser.getParseBean(result, DataMessage.class);
                    if (json.getStatus().equals("Y")) {
                        // The callback runs only on a Y status. A refusal or network error shows a
                        // toast and never calls back, so callers keep their previous state.
                        callback.onUploaded(json.getData().getImageid());
                    } else {
                        Toast.makeText(context, json.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("666", "失败");
                Toast.makeText(context, "图片上传失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }
}
