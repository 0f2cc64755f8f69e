/*
 * Lets a logged-in user post text with up to MAX_PIC images. Each chosen image is added to pics,
 * shown in the grid at once and uploaded straight away. A successful upload stores its id on the
 * Pic; a failed one removes the image. Posting waits for every id, joins them with semicolons and
 * sends them with the text, then closes the page on success. While there is room, the grid's last
 * cell acts as the add button.
 */
package com.galdera.cloudhomelist.userpackage.usercommunitypg.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.LoginActivity;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.userpackage.base.BaseActivity;
import com.galdera.cloudhomelist.userpackage.http.HttpUrl;
import com.galdera.cloudhomelist.userpackage.usercommunitypg.model.PicLiuModel;
import com.galdera.cloudhomelist.userpackage.utils.ActionSheetDialog;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * {{
 * 发布社区话题：文字加最多9张图片，每张图片选好后先上传，发布时带上图片id
 * }}
 */
@ContentView(R.layout.lc_ac_fa_bu)
public class FaBuAy extends BaseActivity {
    /**
     * Request codes that onActivityResult uses to tell a camera shot from a gallery pick.
     */
    private static final int TAKE_PHOTO = 1;
    private static final int PICK_PHOTO = 2;
    /**
     * Cap on images; both PicAdapter.getCount and onActivityResult rely on it.
     */
    private static final int MAX_PIC = 9;

    @ViewInject(R.id.et_fa_bu_neirong)
    private EditText et_fa_bu_neirong;
    @ViewInject(R.id.gv_fa_bu_pic)
    private GridView gv_fa_bu_pic;
    private Context mContext;
    /** 已选的图片，上传成功后才有imageid */
    private List<Pic> pics = new ArrayList<>();
    private PicAdapter adapter;

    /**
     * bitmap feeds both the grid cell and the upload; faBu refuses to post while any imageid is
     * still null.
     */
    private static class Pic {
        Bitmap bitmap;
        String imageid;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        adapter = new PicAdapter();
        gv_fa_bu_pic.setAdapter(adapter);
        gv_fa_bu_pic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the add cell has this position: with nine images the grid has exactly nine
                // cells, so no position equals pics.size().
                if (position == pics.size()) {//最后一格"+"
                    pictureSelect();
                }
            }
        });
        gv_fa_bu_pic.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // If the image is removed while its upload is running, a later success only sets
                // the id on a Pic no longer listed. A failure's remove finds nothing to remove but
                // still shows its toast.
                if (position < pics.size()) {//长按删除这张图片
                    pics.remove(position);
                    adapter.notifyDataSetChanged();
                }
                return true;
            }
        });
    }

    @Event(value = {R.id.ib_return, R.id.btn_fa_bu}, type = View.OnClickListener.class)
    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_return:
                finish();
                break;
            case R.id.btn_fa_bu://发布
                // An empty or missing userId counts as not logged in, so the user goes to
                // LoginActivity instead of posting.
                if (TextUtils.isEmpty(SharedUtil.getString(mContext, "userId"))) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    faBu();
                }
                break;
            default:
                break;
        }
    }

    private void faBu() {
        String neirong = et_fa_bu_neirong.getText().toString().trim();
        // A post needs trimmed text or at least one image; text alone, images alone or both are
        // accepted.
        if (TextUtils.isEmpty(neirong) && pics.isEmpty()) {
            Toast.makeText(mContext, "请输入内容或添加图片!", Toast.LENGTH_SHORT).show();
            return;
        }
        StringBuilder imageid = new StringBuilder();
        for (Pic pic : pics) {
            // A single image still uploading blocks the whole post; nothing is sent, and the user
            // must tap again.
            if (pic.imageid == null) {
                Toast.makeText(mContext, "图片上传中,请稍候!", Toast.LENGTH_SHORT).show();
                return;
            }
            // Ids are joined with ";" in grid order: images with ids 12 and 15 give "12;15", and
            // no images give an empty string.
            if (imageid.length() > 0) {
                imageid.append(";");
            }
            imageid.append(pic.imageid);
        }
        // loadData opens the loading dialog, which onFinished closes after success or error.
        loadData();
        RequestParams params = new RequestParams(HttpUrl.URL.FABUSHEQU);
        params.addQueryStringParameter("userid", SharedUtil.getString(mContext, "userId"));
        params.addQueryStringParameter("neirong", neirong);
        params.addQueryStringParameter("imageid", imageid.toString());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Only status "Y" counts as success. Any other status shows the server's
                    // message and keeps the page open, so the post can be sent again.
                    if ("Y".equals(jsonObject.getString("status"))) {
                        Toast.makeText(mContext, "发布成功!", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(mContext, "" + jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network or server error keeps the text and images, so the user can send again.
                Toast.makeText(mContext, "发布失败!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                dialog.dismiss();
            }
        });
    }

    private void pictureSelect() {
        new ActionSheetDialog(mContext).builder().setTitle("选择图片").setCancelable(true).setCanceledOnTouchOutside(true)
                .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Red, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PHOTO);
                    }
                }).addSheetItem("从手机相册选择", ActionSheetDialog.SheetItemColor.Red, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        startActivityForResult(intent, PICK_PHOTO);
                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and results without data add nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        Bitmap bitmap = null;
        if (requestCode == TAKE_PHOTO) {
            // With no output Uri in the capture intent, the camera puts a small bitmap in the
            // "data" extra. That bitmap is what gets shown and uploaded.
            bitmap = data.getParcelableExtra("data");
        } else if (requestCode == PICK_PHOTO && data.getData() != null) {
            bitmap = decode(data.getData());
        }
        // Once MAX_PIC images are chosen, a further result is ignored without a message.
        if (bitmap != null && pics.size() < MAX_PIC) {
            Pic pic = new Pic();
            pic.bitmap = bitmap;
            pics.add(pic);
            adapter.notifyDataSetChanged();
            // The image appears before its upload ends; later its imageid is filled in, or the
            // failure handler removes it.
            upload(pic);
        }
    }

    /**
     * 读相册图片，边长缩到1000像素左右
     */
    private Bitmap decode(Uri uri) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image size and allocates no pixels.
            options.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            options.inSampleSize = 1;
            // Doubles the sample size until the longer side is at most 1000. For 4000×3000 the
            // longer side is 4000 at 1, 2000 at 2 and 1000 at 4, so the image decodes at 1000×750.
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1000) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            in = getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 转成base64上传，成功后记下图片id；失败就去掉这张图片
     */
    private void upload(final Pic pic) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // JPEG at quality 80 is what gets sent; the bitmap itself is left as it is for the grid.
        pic.bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        byte[] buffer = baos.toByteArray();
        RequestParams params = new RequestParams(HttpUrl.URL.SUBMITPIC);
        // Base64.DEFAULT inserts line breaks into the encoded text.
        params.addParameter("input", Base64.encodeToString(buffer, 0, buffer.length, Base64.DEFAULT));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    if ("Y".equals(new JSONObject(result).getString("status"))) {
                        // The reply is parsed twice: once to read status, then by Gson into
                        // PicLiuModel to read data.imageid.
                        pic.imageid = new Gson().fromJson(result, PicLiuModel.class).getData().getImageid();
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached when status is not "Y" or the reply is not valid JSON; both cases drop
                // the image.
                failed();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                failed();
            }

            private void failed() {
                // Removing by object rather than by index takes out the right image even if others
                // were added or removed in the meantime.
                pics.remove(pic);
                adapter.notifyDataSetChanged();
                Toast.makeText(mContext, "图片上传失败!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * 已选图片，图片不满9张时最后一格是"+"
     */
    private class PicAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // One extra cell holds the add button while there is room: 3 images give 4 cells, 8
            // give 9, and 9 give 9 with no add cell.
            return pics.size() < MAX_PIC ? pics.size() + 1 : MAX_PIC;
        }

        @Override
        public Object getItem(int position) {
            // The add cell has no Pic, so it gives null.
            return position < pics.size() ? pics.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Cells are recycled, so both views' visibility is set on every call, not only when a
            // cell is inflated.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.lc_item_fa_bu_pic, parent, false);
            }
            ImageView iv_pic = (ImageView) convertView.findViewById(R.id.iv_pic);
            TextView tv_add_pic = (TextView) convertView.findViewById(R.id.tv_add_pic);
            boolean add = position == pics.size();
            iv_pic.setVisibility(add ? View.GONE : View.VISIBLE);
            tv_add_pic.setVisibility(add ? View.VISIBLE : View.GONE);
            if (!add) {
                iv_pic.setImageBitmap(pics.get(position).bitmap);
            }
            return convertView;
        }
    }
}
