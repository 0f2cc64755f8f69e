/*
 * Shows the baojia of one record: a title from getFangwu_huxing and getMianji, a total, four
 * amounts from getYiqi through getSiqi, and a list of yiji rows loaded from queryGongZhangBaoJia.
 * The mark extra picks the source. "0" reads a GZDDList.DataEntity from the entity extra, "1" a
 * GZResultMessage from the same extra, and "2" a GZResultMessage from the data extra. FindViewDate
 * and GetMessage branch on mark the same way. FindViewDate fills entity or data and then calls
 * GetMessage, which reads the baojia id from them. The loaded rows are indexed by row clicks that
 * open Gz_baojiazhongActivity.
 */
package com.galdera.cloudhomelist.overmanpackage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.overmanpackage.adapter.Gz_BaojiaAdapter;
import com.galdera.cloudhomelist.overmanpackage.model.BaojiaMessage;
import com.galdera.cloudhomelist.overmanpackage.model.GZDDList;
import com.galdera.cloudhomelist.overmanpackage.model.GZResultMessage;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class Gz_Boajia_DetialsActivity extends Activity {

    LinearLayout mLinearLayoutLeft;
    Context mContext;
    Intent mIntent;
    ListView mListView;
    TextView mTextViewTitle;
    TextView mTextViewBili1;
    TextView mTextViewBili2;
    TextView mTextViewBili3;
    TextView mTextViewBili4;
    TextView mTextViewMoney1;
    TextView mTextViewMoney2;
    TextView mTextViewMoney3;
    TextView mTextViewMoney4;
    TextView mTextViewHeji;
    /**
     * Used only for marks "1" and "2"; the initial empty instance is replaced by the deserialized
     * extra.
     */
    GZResultMessage data=new GZResultMessage();
    /**
     * Set only for mark "0". GetMessage reads its getGzBaojia() id, so it must be assigned before
     * that call.
     */
    GZDDList.DataEntity entity;
    /**
     * Rows shown by the current adapter. Row clicks index this list by position, so it must match
     * what the adapter was given.
     */
    List<BaojiaMessage.DataEntity.YijiEntity> mList = new ArrayList<BaojiaMessage.DataEntity.YijiEntity>();
    /**
     * Stays empty unless the chosen branch finds a baojia. It is passed unchanged to the next
     * screen on every row click.
     */
    String jiage="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyj_activity_gongzhang__boajia__detials);
        mContext = this;
        init();
    }

    private void init() {
        FindViewById();
        FindViewDate();
        FindViewEvent();
    }

    private void FindViewById() {
        mLinearLayoutLeft = (LinearLayout) this.findViewById(R.id.Gongzhang_BaojiaDetails_Layout_Left);
        mTextViewTitle = (TextView) this.findViewById(R.id.Gongzhang_BaojiaDetails_TextView_Title);
        mListView = (ListView) this.findViewById(R.id.Gongzhang_BaojiaDetails_listview);
        mTextViewBili1 = (TextView) this.findViewById(R.id.Gongzhang_BaojiaDetails_TextView_bili1);
        mTextViewBili2 = (TextView) this.findViewById(R.id.Gongzhang_BaojiaDetails_TextView_bili2);
        mTextViewBili3 = (TextView) this.findViewById(R.id.Gongzhang_BaojiaDetails_TextView_bili3);
        mTextViewBili4 = (TextView) this.findViewById(R.id.Gongzhang_BaojiaDetails_TextView_bili4);
        mTextViewMoney1 = (TextView) this.findViewById(R.id.Gongzhang_BaojiaDetails_TextView_Money1);
        mTextViewMoney2 = (TextView) this.findViewById(R.id.Gongzhang_BaojiaDetails_TextView_Money2);
        mTextViewMoney3 = (TextView) this.findViewById(R.id.Gongzhang_BaojiaDetails_TextView_Money3);
        mTextViewMoney4 = (TextView) this.findViewById(R.id.Gongzhang_BaojiaDetails_TextView_Money4);
        mTextViewHeji = (TextView) this.findViewById(R.id.Gongzhang_BaojiaDetails_TextView_Heji);

    }


    private void FindViewDate() {
        // The mark extra must be present, because equals is called on it. Values other than "0",
        // "1" and "2" leave every text view unset but still reach GetMessage.
        if(getIntent().getStringExtra("mark").equals("0")){
            entity=(GZDDList.DataEntity)getIntent().getSerializableExtra("entity");
            // For example, getFangwu_huxing() "A" and getMianji() "90" give the title "A(90㎡)".
            // The total and the four amounts below are the matching getters prefixed with the
            // currency sign.
            mTextViewTitle.setText(entity.getFangwu_huxing()+"("+entity.getMianji()+"㎡"+")");
            mTextViewHeji.setText("合计:￥"+entity.getGzBaojia().getJiage());
            mTextViewMoney1.setText("￥"+entity.getGzBaojia().getYiqi());
            mTextViewMoney2.setText("￥"+entity.getGzBaojia().getErqi());
            mTextViewMoney3.setText("￥"+entity.getGzBaojia().getSanqi());
            mTextViewMoney4.setText("￥"+entity.getGzBaojia().getSiqi());
            jiage=entity.getGzBaojia().getJiage();
        }else if(getIntent().getStringExtra("mark").equals("1")){
            data=(GZResultMessage)getIntent().getSerializableExtra("entity");
            mTextViewTitle.setText(data.getFangwu_huxing()+"("+data.getMianji()+"㎡"+")");
            // Without a baojia only the title is set, and jiage stays empty. GetMessage then
            // returns before sending, so the list stays empty too.
            if(data.getBaojia()!=null){
                mTextViewHeji.setText("合计:￥"+data.getBaojia().getJiage());
                mTextViewMoney1.setText("￥"+data.getBaojia().getYiqi());
                mTextViewMoney2.setText("￥"+data.getBaojia().getErqi());
                mTextViewMoney3.setText("￥"+data.getBaojia().getSanqi());
                mTextViewMoney4.setText("￥"+data.getBaojia().getSiqi());
                jiage=data.getBaojia().getJiage();
            }

        }else if(getIntent().getStringExtra("mark").equals("2")){
            // Same as mark "1", except that the object comes from the data extra instead of
            // entity.
            data=(GZResultMessage)getIntent().getSerializableExtra("data");
            mTextViewTitle.setText(data.getFangwu_huxing()+"("+data.getMianji()+"㎡"+")");
            if(data.getBaojia()!=null){
                mTextViewHeji.setText("合计:￥"+data.getBaojia().getJiage());
                mTextViewMoney1.setText("￥"+data.getBaojia().getYiqi());
                mTextViewMoney2.setText("￥"+data.getBaojia().getErqi());
                mTextViewMoney3.setText("￥"+data.getBaojia().getSanqi());
                mTextViewMoney4.setText("￥"+data.getBaojia().getSiqi());
                jiage=data.getBaojia().getJiage();
            }
        }
        // Called last so that entity or data is already set when GetMessage reads the id.
        GetMessage();
    }
    private void FindViewEvent() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                mIntent = new Intent(mContext, Gz_baojiazhongActivity.class);
                Bundle bundle=new Bundle();
                // Position i indexes mList, which holds exactly the rows given to the adapter. The
                // row's getErji() goes into a Bundle as Serializable, and the next screen also
                // receives jiage and the row's name.
                bundle.putSerializable("erji",(Serializable)mList.get(i).getErji());
                mIntent.putExtras(bundle);
                mIntent.putExtra("jiage",jiage);
                mIntent.putExtra("name",mList.get(i).getName());
                startActivity(mIntent);
            }
        });
        mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void GetMessage(){
                RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server/gongzhang.kl?method=queryGongZhangBaoJia");
        // The baojiaId follows the same mark branches as FindViewDate. For any other mark no id is
        // added, but the request is still posted.
        if(getIntent().getStringExtra("mark").equals("0")){
            params.addQueryStringParameter("baojiaId",entity.getGzBaojia().getGzbjid());
            Log.d("Tag","报价id"+entity.getGzBaojia().getGzbjid());
        }else if(getIntent().getStringExtra("mark").equals("1")){
            if(data.getBaojia()==null){
                return;
            }
            params.addQueryStringParameter("baojiaId",data.getBaojia().getGzbjid());
        }else if(getIntent().getStringExtra("mark").equals("2")){
            if(data.getBaojia()==null){
                return;
            }
            params.addQueryStringParameter("baojiaId",data.getBaojia().getGzbjid());
            Log.d("Tag","报价id"+data.getBaojia().getGzbjid());
        }
               x.http().post(params, new Callback.ProgressCallback<String>() {

                    @Override
                     public void onSuccess(String s) {
                                   Log.e("666","result:"+s);
                              if(s!=null){
                                       BaojiaMessage json= JsonParser.getParseBean(s,BaojiaMessage.class);
                                         // On Y the list is replaced rather than appended, and a
                                         // fresh adapter is set each time, so a repeated load
                                         // never shows duplicate rows.
                                         if(json.getStatus().equals("Y")){
                                                json.getData().getYiji();
                                                 mList.clear();
                                                   mList.addAll(json.getData().getYiji());
                                                   Gz_BaojiaAdapter adapter=new Gz_BaojiaAdapter( mContext);
                                                  adapter.addDatas(mList);
                                                   mListView.setAdapter(adapter);
                                            }
                                       else if(json.getStatus().equals("N")){
                                                // An N status and a failed request show the same
                                                // failure toast, and the list keeps its previous
                                                // contents.
                                                Toast.makeText(mContext, "获取报价失败", Toast.LENGTH_SHORT).show();
                                            }
                                     }
                        }

                         @Override
                      public void onError(Throwable throwable, boolean b) {
                                Log.e("666", "queryGongZhangBaoJia error", throwable);
                                Toast.makeText(mContext, "获取报价失败", Toast.LENGTH_SHORT).show();


                            }
                          @Override
                   public void onCancelled(CancelledException e) {

                          }


                      @Override
                    public void onFinished() {

                         }

                          @Override
                     public void onWaiting() {

                       }

                          @Override
                      public void onStarted() {

                           }

                          @Override
                    public void onLoading(long l, long l1, boolean b) {

                          }

                      });

                    }

}
