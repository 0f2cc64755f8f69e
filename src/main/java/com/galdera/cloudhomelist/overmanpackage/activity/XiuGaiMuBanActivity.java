/*
 * Edits one saved template: it loads the template named by the "mbid" extra, lets the user append
 * new second-level items and rename it, and sends the whole object back. The muban field is shared
 * state: the load reply replaces it, the adapter's list becomes its erji items on save, and the
 * save dialog pre-fills and overwrites its name. One post helper serves both requests, with its
 * save flag choosing whether a "Y" reply finishes the screen or fills the list.
 */
package com.galdera.cloudhomelist.overmanpackage.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.overmanpackage.Path.GZUrl;
import com.galdera.cloudhomelist.overmanpackage.adapter.NewMuBanAdapter;
import com.galdera.cloudhomelist.overmanpackage.model.BaoJiaMuBan;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 修改模板界面：打开时按"mbid"读取模板(queryGongZhangBaoJiaMb)，类目和项目同新建模板，确定后提交updateGzmb。
 */
public class XiuGaiMuBanActivity extends Activity implements View.OnClickListener{
    private ImageView back,add;
    private Button okBtn;
    private ListView listview;
    private NewMuBanAdapter adapter;
    /**
     * Starts as an empty BaoJiaMuBan so the save dialog has an object to read and fill even before
     * a load succeeds; a successful load replaces it entirely.
     */
    private BaoJiaMuBan muban = new BaoJiaMuBan();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyj_activity_xiugaimuban);
        initview();
        setListener();
        initData();
    }

    private void initData() {
        // The adapter is attached before the request so the load callback only has to add items to
        // it.
        adapter = new NewMuBanAdapter(this);
        listview.setAdapter(adapter);
        RequestParams params = new RequestParams(GZUrl.UrlGZ.Chakangzbaojiamoban);
        params.addParameter("mbid", getIntent().getStringExtra("mbid"));
        post(params, false);
    }

    /** 读取(save为false)或保存模板 */
    private void post(RequestParams params, final boolean save) {
        // Any status other than "Y" shows the server's message and keeps the screen open, so a
        // failed save can be retried from the same dialog.
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Parsed as a generic JsonObject so status and message can be read before deciding
                // whether data is mapped into a BaoJiaMuBan.
                JsonObject json = JsonParser.parseString(result).getAsJsonObject();
                if (!"Y".equals(json.get("status").getAsString())) {
                    Toast.makeText(XiuGaiMuBanActivity.this, json.get("message").getAsString(), Toast.LENGTH_LONG).show();
                } else if (save) {
                    Toast.makeText(XiuGaiMuBanActivity.this, "修改模板成功", Toast.LENGTH_LONG).show();
                    finish();
                } else {
                    muban = new Gson().fromJson(json.get("data"), BaoJiaMuBan.class);
                    // Items are added only when erji is present; a template without items shows an
                    // empty list, but its name is still kept in muban for the save dialog.
                    if (muban.getErji() != null) {
                        adapter.addDatas(muban.getErji());
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Toast.makeText(XiuGaiMuBanActivity.this, "网络错误，请重试", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    private void setListener() {
        back.setOnClickListener(this);
        add.setOnClickListener(this);
        okBtn.setOnClickListener(this);
    }

    private void initview() {
        back=(ImageView) findViewById(R.id.xiugaimuban_back);
        okBtn=(Button)findViewById(R.id.xiugaimuban_ok);
        add=(ImageView)findViewById(R.id.xiugaimuban_add);
        listview=(ListView)findViewById(R.id.xiugaimuban_listview);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.xiugaimuban_back:
                finish();
                break;
            case R.id.xiugaimuban_add:
                final AlertDialog.Builder myBuilder=new AlertDialog.Builder(this);
                View view=getLayoutInflater().inflate(R.layout.lyj_activity_muban_dialog,null);
                Button no=(Button)view.findViewById(R.id.muban_no);
                Button yes=(Button)view.findViewById(R.id.muban_yes);
                final EditText title=(EditText)view.findViewById(R.id.muban_title);
                myBuilder.setView(view);
                final AlertDialog create=myBuilder.create();
                create.show();
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only an exactly empty title is refused; a title made of spaces is
                        // accepted.
                        if (title.getText().toString().equals("")) {
                            Toast.makeText(XiuGaiMuBanActivity.this, "内容不能为空", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // The new item gets only a name and is appended to the list from
                        // adapter.getDatas, the same call whose result save later passes to
                        // muban.setErji.
                        BaoJiaMuBan.ErjiEntity erji = new BaoJiaMuBan.ErjiEntity();
                        erji.setName(title.getText().toString());
                        adapter.getDatas().add(erji);
                        adapter.notifyDataSetChanged();
                        create.dismiss();
                    }
                });
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        create.dismiss();
                    }
                });
                break;
            case R.id.xiugaimuban_ok:
                //修改模板成功
                final AlertDialog.Builder myBuilder1=new AlertDialog.Builder(this);
                View view1=getLayoutInflater().inflate(R.layout.lyj_activity_muban_dialog3,null);
                Button no1=(Button)view1.findViewById(R.id.muban_no);
                Button yes1=(Button)view1.findViewById(R.id.muban_yes);
                final EditText title1=(EditText)view1.findViewById(R.id.muban_title);
                // Pre-filled with the loaded name so confirming without typing keeps it.
                title1.setText(muban.getName());
                myBuilder1.setView(view1);
                final AlertDialog create1=myBuilder1.create();
                create1.show();
                yes1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Name and items are written into muban just before serializing, so the
                        // posted JSON carries every item added here on top of the other loaded
                        // fields.
                        muban.setName(title1.getText().toString());
                        muban.setErji(adapter.getDatas());
                        RequestParams params = new RequestParams(GZUrl.UrlGZ.UpdataGzMoban);
                        params.addParameter("mbid", getIntent().getStringExtra("mbid"));
                        // The whole template is sent as one Gson JSON string in "muban", next to
                        // the same mbid used for loading.
                        params.addParameter("muban", new Gson().toJson(muban));
                        // The dialog closes before posting; the screen itself stays open until the
                        // server replies "Y".
                        create1.dismiss();
                        post(params, true);
                    }
                });
                no1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       create1.dismiss();
                    }
                });
                break;
        }
    }
}
