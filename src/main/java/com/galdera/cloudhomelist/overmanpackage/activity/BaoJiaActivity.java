/*
 * Builds a renovation quote for the order passed in the launching Intent. The order's layout text
 * is parsed into room counts. Each count becomes that many titled rows in one of five lists.
 * Tapping a row opens a form, and each entry is filed into a room → category → item tree held in
 * rooms, while total keeps the running sum. The layout dialog can replace the counts, which
 * rebuilds the rows and empties the tree. The confirm button turns the tree, the instalment fields
 * and the total into JSON with Gson and posts it with the order id.
 */
package com.galdera.cloudhomelist.overmanpackage.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.overmanpackage.adapter.ChuFangAdapter;
import com.galdera.cloudhomelist.overmanpackage.adapter.KetingAdapter;
import com.galdera.cloudhomelist.overmanpackage.adapter.OtherAdapter;
import com.galdera.cloudhomelist.overmanpackage.adapter.WcAdapter;
import com.galdera.cloudhomelist.overmanpackage.adapter.WoShiAdapter;
import com.galdera.cloudhomelist.overmanpackage.model.Baojia;
import com.galdera.cloudhomelist.overmanpackage.model.GZMessageDataList;
import com.galdera.cloudhomelist.overmanpackage.model.GZResultMessage;
import com.galdera.cloudhomelist.overmanpackage.model.GzBaojiaErjiEntity;
import com.galdera.cloudhomelist.overmanpackage.model.GzBaojiaJson;
import com.galdera.cloudhomelist.overmanpackage.model.GzBaojiaSanjiEntity;
import com.galdera.cloudhomelist.overmanpackage.model.GzBaojiaYijiEntity;
import com.galdera.cloudhomelist.overmanpackage.utils.CustomNumberPicker;
import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as its own click listener for the back, layout and confirm views, and as the item-click
 * listener for all five room lists; onClick tells sources apart by view id and onItemClick by
 * which list was tapped.
 */
public class BaoJiaActivity extends Activity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Room counts for living rooms, bedrooms, kitchens and bathrooms; initData creates one row per
     * unit, so a count of 0 gives an empty list.
     */
    private int tingCount, shiCount, chuCount, weiCount;

    // 客厅
    private ListView ketingListview;

    // 卧室
    private ListView woshiListview;

    // 厨房
    private ListView chufangListview;

    // 卫生间
    private ListView wcListview;

    // 其他改造
    private ListView otherListview;

    // 返回
    private ImageView back;
    Context mContext;
    /**
     * Quote JSON built by the confirm branch of onClick just before GetMessage sends it as the
     * baojia parameter.
     */
    String toJson = "";

    /**
     * Row sources for the living room, bedroom, kitchen, bathroom and other lists, created anew on
     * every initData call.
     */
    private ArrayList<Baojia> list;
    private ArrayList<Baojia> list1;
    private ArrayList<Baojia> list2;
    private ArrayList<Baojia> list3;
    private ArrayList<Baojia> list5;

    // 确认报价
    private Button baojiaBtn;

    private LinearLayout ll;

    private TextView style; // 房屋类型
    TextView mTextViewMianji;
    TextView mTextViewMoney;
    /**
     * Order passed in the Intent extra "data"; GetData replaces this placeholder, and its layout,
     * area and yygzid are read later.
     */
    private GZResultMessage data = new GZResultMessage();

    //    选择户型
    private CustomNumberPicker shi, ting, chu, wei;
    private Button no, yes;
    /**
     * Layout text sent with the quote: the order's own text at first, or the picker form such as
     * "2室1厅0厨1卫" after the dialog is confirmed.
     */
    private String huxing = "";
    // 已填写的报价项目: 房间(一级) → 类别(二级) → 项目(三级)
    private final Map<String, GzBaojiaYijiEntity> rooms = new LinkedHashMap<>();
    /**
     * Running sum of every item's subtotal; it is stored as a double, but each addition in addItem
     * goes through BigDecimal, and it is reset to 0 whenever the layout changes.
     */
    private double total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lyj_activity_baojia);
        mContext = BaoJiaActivity.this;
        // Views must be bound before GetData writes the layout label, and the counts from GetData
        // must exist before initData builds the rows.
        initview();
        setListener();
        GetData();
        initData();
    }

    private void GetData() {
        // Reads the order and derives each room count from its layout text, so "三室两厅" gives 3
        // bedrooms, 2 living rooms and 0 kitchens and bathrooms.
        data = (GZResultMessage) getIntent().getSerializableExtra("data");
        style.setText(data.getFangwu_huxing());
        huxing = data.getFangwu_huxing();
        shiCount = count(huxing, "室");
        tingCount = count(huxing, "厅");
        chuCount = count(huxing, "厨");
        weiCount = count(huxing, "卫");
    }

    /**
     * Finds the first number written directly before unit, either as ASCII digits or as one
     * Chinese numeral from 零 to 九; returns 0 when the text is null or holds no such match.
     */
    private static int count(String huxing, String unit) {
        if (huxing == null) {
            return 0;
        }
        // 订单户型来自 selectHuxing, 如 "三室两厅"; 选择器给的是 "2室1厅0厨1卫"
        Matcher m = Pattern.compile("(\\d+|[零一二两三四五六七八九])" + unit).matcher(huxing);
        if (!m.find()) {
            return 0;
        }
        // 两 is folded into 二 so that both spellings of two map by their position in the numeral
        // string; a digit string is not found there and falls through to parseInt. Example: "两厅" →
        // "二" → index 2, while "2室" → indexOf -1 → parseInt gives 2.
        String number = m.group(1).replace('两', '二');
        int chinese = "零一二三四五六七八九".indexOf(number);
        return chinese >= 0 ? chinese : Integer.parseInt(number);
    }

    // 为ListView 添加数据
    private void initData() {
        // Shows the order's area beside the layout, then rebuilds every list from the current
        // counts.
        mTextViewMianji.setText("(" + data.getMianji() + "㎡)");
        list = new ArrayList<Baojia>();
        list1 = new ArrayList<Baojia>();
        list2 = new ArrayList<Baojia>();
        list3 = new ArrayList<Baojia>();
        list5 = new ArrayList<Baojia>();

        list5.clear();
        list3.clear();
        list2.clear();
        list1.clear();
        list.clear();
        Baojia info = null;


        // Titles are numbered from 1, so a count of 2 gives rows 客厅1 and 客厅2; these titles later
        // become the keys of rooms.
        for (int i = 1; i <= tingCount; i++) {
            // 客厅
            info = new Baojia();

            info.setKetingTitle("客厅" + i);
            list.add(info);
            Log.d("lyj", info.toString());
        }

        for (int i = 1; i <= shiCount; i++) {
            // 卧室
            info = new Baojia();

            info.setWoshiTitle("卧室" + i);
            list1.add(info);
            Log.d("lyj", info.toString());
        }

        for (int i = 1; i <= chuCount; i++) {
            // 厨房
            info = new Baojia();

            info.setChufangTitle("厨房" + i);
            list2.add(info);
            Log.d("lyj", info.toString());
        }

        for (int i = 1; i <= weiCount; i++) {
            // 卫生间
            info = new Baojia();

            info.setWcTitle("卫生间" + i);
            list3.add(info);
            Log.d("lyj", info.toString());
        }

        // The other-renovation list always has exactly one row, whatever the layout.
        info = new Baojia();
        // 其他
        info.setOtherTitle("其他改造");
        list5.add(info);

        // Fresh adapters are set on every call, so rows from an earlier layout are replaced rather
        // than added to.
        KetingAdapter kadapter = new KetingAdapter(BaoJiaActivity.this);
        WoShiAdapter adapter1 = new WoShiAdapter(BaoJiaActivity.this);
        ChuFangAdapter adapter2 = new ChuFangAdapter(BaoJiaActivity.this);
        WcAdapter wadapter = new WcAdapter(BaoJiaActivity.this);
        OtherAdapter oadapter = new OtherAdapter(BaoJiaActivity.this);

        kadapter.addDatas(list);
        adapter1.addDatas(list1);
        adapter2.addDatas(list2);
        wadapter.addDatas(list3);
        oadapter.addDatas(list5);

        ketingListview.setAdapter(kadapter);
        woshiListview.setAdapter(adapter1);
        chufangListview.setAdapter(adapter2);
        wcListview.setAdapter(wadapter);
        otherListview.setAdapter(oadapter);
    }

    private void setListener() {
        back.setOnClickListener(this); // 返回监听
        ketingListview.setOnItemClickListener(this); // 客厅 点击事件
        woshiListview.setOnItemClickListener(this); // 卧室 点击事件
        chufangListview.setOnItemClickListener(this); // 厨房 点击事件
        wcListview.setOnItemClickListener(this); // 卫生间 点击事件
        otherListview.setOnItemClickListener(this); // 其他 点击事件

        baojiaBtn.setOnClickListener(this); // 确认报价 点击事件
        // Tapping the layout area opens the picker dialog handled in onClick.
        ll.setOnClickListener(this);
    }

    private void initview() {
        // 客厅
        ketingListview = (ListView) findViewById(R.id.baojia_keting_listview);
        // 卧室
        woshiListview = (ListView) findViewById(R.id.baojia_wushi_listview);
        // 厨房
        chufangListview = (ListView) findViewById(R.id.baojia_chufang_listview);
        // 卫生间
        wcListview = (ListView) findViewById(R.id.baojia_wc_listview);

        ll = (LinearLayout) findViewById(R.id.baojia_ll);

        // 其他改造
        otherListview = (ListView) findViewById(R.id.baojia_other_listview);

        // 返回键
        back = (ImageView) findViewById(R.id.baojia_back);

        // 确认报价按钮
        baojiaBtn = (Button) findViewById(R.id.baojia_btn);

        style = (TextView) findViewById(R.id.baojia_style);
        mTextViewMianji = (TextView) findViewById(R.id.baojia_total);
        mTextViewMoney = (TextView) findViewById(R.id.baojia_totalmoney);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.baojia_back:
                finish();
                break;

            case R.id.baojia_ll:
                View picker = getLayoutInflater().inflate(R.layout.lyj_baojia_huxing_dialog, null);
                // initNumber binds the dialog's buttons and pickers to fields and zeroes the four
                // counts as soon as the dialog opens.
                initNumber(picker);
                final AlertDialog dialog = new AlertDialog.Builder(this).setView(picker).create();
                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The pickers' current values, not the fields updated by the listeners,
                        // decide the new counts.
                        shiCount = shi.getValue();
                        tingCount = ting.getValue();
                        chuCount = chu.getValue();
                        weiCount = wei.getValue();
                        huxing = shiCount + "室" + tingCount + "厅" + chuCount + "厨" + weiCount + "卫";
                        style.setText(huxing);
                        // Entries were keyed by the old row titles, so they and the total are
                        // discarded before the rows are rebuilt.
                        rooms.clear();
                        total = 0;
                        mTextViewMoney.setText("合计:￥0");
                        initData();
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;

            case R.id.baojia_btn:

                // Gathers the user id saved in preferences, the layout text, the four instalment
                // amounts as typed, the total and the room tree.
                GzBaojiaJson mJson = new GzBaojiaJson();
                mJson.setUserid(SharedUtil.getString(BaoJiaActivity.this, "userid"));
                mJson.setHuxing(huxing);
                mJson.setYiqi(((EditText) findViewById(R.id.baojia_yiqi)).getText().toString().trim());
                mJson.setErqi(((EditText) findViewById(R.id.baojia_erqi)).getText().toString().trim());
                mJson.setSanqi(((EditText) findViewById(R.id.baojia_sanqi)).getText().toString().trim());
                mJson.setSiqi(((EditText) findViewById(R.id.baojia_siqi)).getText().toString().trim());
                // money turns the double into plain text without trailing zeros, so 1500.0 is sent
                // as "1500".
                mJson.setJiage(money(total));
                // rooms is a LinkedHashMap, so rooms appear in the JSON in the order their first
                // item was added.
                mJson.setYiji(new ArrayList<>(rooms.values()));


                Gson gson = new Gson();
                toJson = gson.toJson(mJson);

                GetMessage();
                break;
        }
    }

    /**
     * 初始化显示户型
     */
    private void initNum() {
        // Seven labels per picker fix each range at 0 to 6, and a label's index equals the picker
        // value it shows.
        String[] shi_dis = {"0室", "1室", "2室", "3室", "4室", "5室", "6室"};
        String[] ting_dis = {"0厅", "1厅", "2厅", "3厅", "4厅", "5厅", "6厅"};
        String[] chu_dis = {"0厨", "1厨", "2厨", "3厨", "4厨", "5厨", "6厨"};
        String[] wei_dis = {"0卫", "1卫", "2卫", "3卫", "4卫", "5卫", "6卫"};

        shi.setDisplayedValues(shi_dis);
        shi.setMinValue(0);
        shi.setMaxValue(shi_dis.length - 1);
        shi.setNumberPickerDividerColor(shi);

        ting.setDisplayedValues(ting_dis);
        ting.setMinValue(0);
        ting.setMaxValue(ting_dis.length - 1);
        ting.setNumberPickerDividerColor(ting);

        chu.setDisplayedValues(chu_dis);
        chu.setMinValue(0);
        chu.setMaxValue(chu_dis.length - 1);
        chu.setNumberPickerDividerColor(chu);

        wei.setDisplayedValues(wei_dis);
        wei.setMinValue(0);
        wei.setMaxValue(wei_dis.length - 1);
        wei.setNumberPickerDividerColor(wei);

        // These listeners keep the count fields in step while the wheels turn, before the confirm
        // button reads the final values.
        shi.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                shiCount = newVal;
            }
        });

        ting.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                tingCount = newVal;
            }
        });

        chu.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                chuCount = newVal;
            }
        });

        wei.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                weiCount = newVal;
            }
        });
    }

    /**
     * 户型选择器
     */
    private void initNumber(View view) {
        // 取消, 确定
        no = (Button) view.findViewById(R.id.baojia_no);
        yes = (Button) view.findViewById(R.id.baojia_yes);

        shi = (CustomNumberPicker) view.findViewById(R.id.np_shi);
        ting = (CustomNumberPicker) view.findViewById(R.id.np_ting);
        chu = (CustomNumberPicker) view.findViewById(R.id.np_chu);
        wei = (CustomNumberPicker) view.findViewById(R.id.np_wei);

        // 取值的时候
        tingCount = 0;
        // Counts start at zero for the new selection; initNum sets up the pickers right after.
        shiCount = 0;
        chuCount = 0;
        weiCount = 0;
        initNum();
    }

    /**
     * ListView的 条目点击事件
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Every list holds Baojia rows, but each list fills a different title field.
        Baojia row = (Baojia) parent.getItemAtPosition(position);
        // The title getter is chosen by which list was tapped; any list other than the four room
        // lists falls to the other-renovation title.
        final String room = parent == ketingListview ? row.getKetingTitle() : parent == woshiListview ? row.getWoshiTitle()
                : parent == chufangListview ? row.getChufangTitle() : parent == wcListview ? row.getWcTitle() : row.getOtherTitle();
        final View item = getLayoutInflater().inflate(R.layout.lyj_baojia_item_dialog, null);
        final AlertDialog dialog = new AlertDialog.Builder(this).setTitle(room).setView(item).create();
        item.findViewById(R.id.muban_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        item.findViewById(R.id.muban_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String erji = text(item, R.id.baojia_item_erji), xiangmu = text(item, R.id.muban_project),
                        xiangqing = text(item, R.id.muban_xiangjie), danjia = text(item, R.id.muban_danjia),
                        mianji = text(item, R.id.muban_mianji);
                // All five fields must be non-blank after trimming; otherwise a toast is shown and
                // the dialog stays open.
                if (erji.isEmpty() || xiangmu.isEmpty() || xiangqing.isEmpty() || danjia.isEmpty() || mianji.isEmpty()) {
                    Toast.makeText(mContext, "请填写完整", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Unit price and area are parsed with Double.parseDouble, so only numeric text
                // gets past this line without an exception.
                addItem(room, erji, xiangmu, xiangqing, Double.parseDouble(danjia), Double.parseDouble(mianji));
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Returns the trimmed text of the EditText with the given id inside parent.
     */
    private static String text(View parent, int id) {
        return ((EditText) parent.findViewById(id)).getText().toString().trim();
    }

    /** Adds a line item (sanji) under the room (yiji) and its category (erji), and sums them up. */
    private void addItem(String room, String category, String xiangmu, String xiangqing, double danjia, double mianji) {
        // A room entry is created on first use and stored under its row title, so later items for
        // the same row join the same entry.
        GzBaojiaYijiEntity yiji = rooms.get(room);
        if (yiji == null) {
            yiji = new GzBaojiaYijiEntity();
            yiji.setName(room);
            yiji.setErji(new ArrayList<GzBaojiaErjiEntity>());
            rooms.put(room, yiji);
        }
        GzBaojiaErjiEntity erji = null;
        // Categories are matched by exact name, and a new one is appended only when none matches,
        // so each name appears once per room.
        for (GzBaojiaErjiEntity e : yiji.getErji()) {
            if (e.getName().equals(category)) {
                erji = e;
            }
        }
        if (erji == null) {
            erji = new GzBaojiaErjiEntity();
            erji.setName(category);
            erji.setSanji(new ArrayList<GzBaojiaSanjiEntity>());
            yiji.getErji().add(erji);
        }
        // Each confirmed form adds a new item, even one identical to an earlier entry.
        GzBaojiaSanjiEntity sanji = new GzBaojiaSanjiEntity();
        sanji.setXiangmu(xiangmu);
        sanji.setXiangqing(xiangqing);
        sanji.setDanjia(money(danjia));
        sanji.setMianji(money(mianji));
        // The doubles go through String.valueOf before BigDecimal, so the product uses their
        // decimal text: 12.5 and 3.0 give 37.50, which is stored as "37.5".
        BigDecimal area = new BigDecimal(String.valueOf(mianji));
        BigDecimal heji = new BigDecimal(String.valueOf(danjia)).multiply(area);
        sanji.setHeji(heji.stripTrailingZeros().toPlainString());
        erji.getSanji().add(sanji);
        // The area and subtotal are added to both the category's and the room's running values;
        // add treats a missing value as the first amount.
        erji.setMianji(add(erji.getMianji(), area));
        erji.setHeji(add(erji.getHeji(), heji));
        yiji.setMianji(add(yiji.getMianji(), area));
        yiji.setHeji(add(yiji.getHeji(), heji));
        // Adding through BigDecimal keeps decimal sums exact: a total of 0.1 plus a subtotal of
        // 0.2 becomes 0.3 rather than 0.30000000000000004.
        total = new BigDecimal(money(total)).add(heji).doubleValue();
        mTextViewMoney.setText("合计:￥" + money(total));
    }

    /**
     * Adds amount to a decimal string, starting from amount itself when value is null; "10" plus
     * 2.5 gives "12.5".
     */
    private static String add(String value, BigDecimal amount) {
        return (value == null ? amount : new BigDecimal(value).add(amount)).stripTrailingZeros().toPlainString();
    }

    /**
     * Formats a double as a plain decimal without trailing zeros or an exponent: 100.0 becomes
     * "100" and 2.50 becomes "2.5".
     */
    private static String money(double value) {
        return new BigDecimal(String.valueOf(value)).stripTrailingZeros().toPlainString();
    }

    private void GetMessage() {
        RequestParams params = new RequestParams("http://203.0.113.10/yunjiahui-server//gongzhang.kl?method=insertGzbj");
        params.addParameter("baojia", toJson);
        // The quote is tied to the order through the yygzid of the order read in GetData.
        params.addParameter("yygzid", data.getYygzid());
        Log.d("Tag", toJson);
        x.http().post(params, new Callback.ProgressCallback<String>() {
            @Override
            public void onWaiting() {

            }

            @Override
            public void onStarted() {

            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {

            }

            @Override
            public void onSuccess(String result) {
                Log.e("666", "result:" + result);
                if (result != null) {
                    // The reply is parsed into an object with a status, a message and data; status
                    // Y shows success and closes the screen.
                    GZMessageDataList mCoolectBack = JsonParser.getParseBean(result,
                          GZMessageDataList.class);
                    if (mCoolectBack.getStatus().equals("Y")) {
                        Toast.makeText(mContext, "报价成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else if (mCoolectBack.getStatus().equals("N")) {
                        // A rejection is reported only when it carries no data; a rejection with
                        // data, any other status, or a null body leaves the screen unchanged and
                        // shows no message.
                        if (mCoolectBack.getData() == null) {
                            Toast.makeText(mContext, mCoolectBack.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A failed request only shows a toast, so the entered quote stays on screen for
                // another attempt.
                Log.e("666", "失败");
                Toast.makeText(mContext, "报价失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
