package com.galdera.cloudhomelist.testing;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.galdera.cloudhomelist.userpackage.utils.SharedUtil;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import standin.StandInServer;

/** The fitment company's side of the tests: its login state, and the other roles' steps done through the server's methods. */
public final class Fitment {
    public static final String COMPANY = "100004", DESIGNER = "100002", FOREMAN = "100005";
    public static final String PAY_PWD = "666666";
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC";

    private Fitment() {
    }

    /** The state login leaves for the seed company (type 3). */
    public static void login(Context c) {
        SharedUtil.putString(c, "userid", COMPANY);
        SharedUtil.putString(c, "userName", "13900000003");
        SharedUtil.putString(c, "userPwd", "123456");
        SharedUtil.putString(c, "payPwd", PAY_PWD);
    }

    /** A server method called as the other roles' apps call it: "servlet.kl?method=x", then names and values. */
    public static JsonObject call(String servletMethod, String... kv) {
        StringBuilder url = new StringBuilder("http://203.0.113.10/yunjiahui-server/").append(servletMethod);
        for (int i = 0; i < kv.length; i += 2) {
            url.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
        }
        try {
            return JsonParser.parseString(AppTest.get(url.toString())).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** As call, and the reply must be Y. */
    public static JsonObject ok(String servletMethod, String... kv) {
        JsonObject r = call(servletMethod, kv);
        assertEquals(r.toString(), "Y", r.get("status").getAsString());
        return r;
    }

    public static String image() {
        return ok("image.kl?method=upload", "input", PNG).getAsJsonObject("data").get("imageid").getAsString();
    }

    /** The company's pay password set, and money on its balance through a paid recharge. */
    public static void fund(StandInServer server, long yuan) {
        ok("tongyong.kl?method=changeZhiFuMiMa", "userId", COMPANY, "newPwd", PAY_PWD);
        server.setBilling((what, userId, amount) -> true);
        try {
            ok("chongzhi.jsp?x=1", "userId", COMPANY, "jine", String.valueOf(yuan));
        } finally {
            server.setBilling((what, userId, amount) -> false);
        }
    }

    /** A designer order booked by the company under that contact name (mark 0). */
    public static String designOrder(String name) {
        return ok("user.kl?method=insertSheji", "userid", COMPANY, "time", "2026-12-20  10:00", "fanwei", "硬装设计",
                "fengge", "现代简约", "name", name, "mobile", "13811112222", "mianji", "90", "fangwu_type", "平层",
                "dizhi", "杭州市", "xiangxidizhi", "1号", "beizhu", "", "shejishiid", "")
                .getAsJsonObject("data").get("shejiid").getAsString();
    }

    /** The seed designer grabs the order and quotes 1000 (mark 1). */
    public static void designQuoted(String shejiid) {
        ok("shejishi.kl?method=qiangdan", "shejiid", shejiid, "userid", DESIGNER);
        ok("shejishi.kl?method=insertSjBaojia", "shejiid", shejiid, "userid", DESIGNER, "shejishoufei", "1000");
    }

    /** A design order moved on by the company's choice and payments and the designer's steps, up to that mark. */
    public static String designAt(String name, int mark) {
        String id = designOrder(name);
        designQuoted(id);
        ok("zhuangxiugongsi.kl?method=xuanze", "shejiid", id, "shejishiid", DESIGNER, "jiage", "1000");
        int[] marks = {4, 5, 6};
        for (int m : marks) {
            if (m > mark) {
                break;
            }
            if (m == 4) {
                ok("account.kl?method=zhifu", "userId", COMPANY, "zhifumima", PAY_PWD, "shejiId", id, "jine", "500");
            } else if (m == 5) {
                ok("shejishi.kl?method=kaishiFuwu", "shejiid", id);
            } else {
                ok("shejishi.kl?method=shangchauntuzi", "shejiid", id, "image", image(), "miaoshu", "客厅效果图");
            }
        }
        return id;
    }

    /** A foreman order booked by the company (mark 0). */
    public static String foremanOrder(String name) {
        return ok("user.kl?method=insertYygz", "userid", COMPANY, "time", "2026-12-20  10:00", "fengge", "现代简约",
                "name", name, "mobile", "13811112222", "mianji", "90", "fangwu_type", "平层", "fangwu_huxing", "两室一厅",
                "dizhi", "杭州市", "xiangxidizhi", "1号", "beizhu", "", "gongzhangid", "")
                .getAsJsonObject("data").get("yygzid").getAsString();
    }

    /** The seed foreman grabs the order and quotes 4000 in four instalments (mark 1). */
    public static void foremanQuoted(String yygzid) {
        ok("gongzhang.kl?method=insertJd", "yygzid", yygzid, "userid", FOREMAN);
        ok("gongzhang.kl?method=insertGzbj", "yygzid", yygzid, "baojia", "{\"userid\":\"" + FOREMAN
                + "\",\"huxing\":\"两室一厅\",\"jiage\":\"4000\",\"yiqi\":\"1000\",\"erqi\":\"1000\",\"sanqi\":\"1000\","
                + "\"siqi\":\"1000\",\"yiji\":[{\"name\":\"客厅\",\"mianji\":\"30\",\"heji\":\"4000\",\"erji\":[]}]}");
    }
}
