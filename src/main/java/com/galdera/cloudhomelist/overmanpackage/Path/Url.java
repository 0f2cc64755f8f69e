/*
 * Builds request addresses for the server, each method returning the static base url joined with a
 * page or servlet path and a query string. Most methods take no arguments and return a fixed
 * address with literal parameter values, so every call gives the same string; only jiedanUrl
 * inserts values passed in by the caller. Unlike the constants in GZUrl, the base here is read on
 * each call, so the result follows whatever url holds at that moment.
 */
package com.galdera.cloudhomelist.overmanpackage.Path;

public class Url {
    /**
     * Static and not final, so it is shared by all the static methods and is not inlined into
     * callers; it names a different host from the one in GZUrl.
     */
    static String url = "http://192.168.3.184:8080/yunjiahui-server/";
    /**
     * An instance field, so it is only reachable through a Url object and never from the static
     * methods below.
     */
    String sha1 = "36:04:5F:3D:4D:C1:40:BE:C6:F1:D1:E5:D0:6C:7C:61:7C:E1:4A:1A";

    public static String photoUrl() {
        String requestUrl = url + "image.kl?method=get&imageId=0";
        return requestUrl;
    }

    /**
     * 上传图片地址
     */
    public static String houtaiUrl() {
        // The string ends at "input=", leaving the value for the caller to append.
        String requestUrl = url + "image.kl?method=upload&input=";
        return requestUrl;
    }

    /**
     * 完善用户信息
     */
    public static String userUrl() {
        // Each parameter is a fixed literal and nothing is URL-encoded, so the request always
        // carries the same values, e.g. userid=1 and type=4.
        String requestUrl = url + "user.kl?method=wanshan"
                + "&userid=1" + "&type=4" + "&photoid=1" + "&name=a"
                + "&mobile=1"+"&weixin=1"+"&qq=1"+"&gongzuonianxain=1"
                +"&quyu=1"+"&gongsi=a"
                +"&shenfenzhengzm=1"+"&shenfenzhengfm=1"
                +"&shouchishenfenzhengzm=1"+"&shouchishenfenzhengfm=1"
                +"&zishu=1";
        return requestUrl;
    }

    /**
     * 添加工长模板接口
     * 传递json数据
     */
    public static String mubanUrl() {
        String requestUrl = url + "gongzhang.kl?method=insertGzmb&muban=json";
        return requestUrl;
    }

    /**
     * 工长报价接口
     * 传递json数据
     */
    public static String baojiaUrl() {
        String requestUrl = url + "gongzhang.kl?method=insertGzbj&baojia=json";
        return requestUrl;
    }

    /**
     * 查看已报价列表
     */
    public static String yibaojiaUrl() {
        String requestUrl = url + "gongzhang.kl?method=yibaojia&userid=1&offset=0&limit=20";
        return requestUrl;
    }

    /**
     * 查看报价详情
     */
    public static String baojiainfoUrl() {
        String requestUrl = url + "gongzhang.kl?method=baojiaxiangqing&gzbjid=1";
        return requestUrl;
    }

    /**
     * 查看报价类目
     */
    public static String baojiatypeUrl() {
        String requestUrl = url + "gongzhang.kl?method=baojialeimuxiangqing&yjid=1";
        return requestUrl;
    }

    /**
     * 工长安理接口
     * 新增安理
     */
    public static String anliUrl() {
        String requestUrl = url + "gongzhang.kl"
                + "?method=insertGzal&"
                + "userid=1" + "&fengge=1" + "&name=a" + "&mobile=1" + "&mianji=1" + "&fangwuType=1"
                + "&fangwuHuxing=1" + "&dizhi=1" + "&longitude=1" + "&latitude=1" + "&xiangxidizhi=1"
                + "&beizhu=1" + "&shigongfangshi=1";
        return requestUrl;
    }

    /**
     * 添加水电信息接口
     * 传递json数据
     */
    public static String shuidianUrl() {
        String requestUrl = url + "gongzhang.kl?method=insertAlsd&anlishuidian=json";
        return requestUrl;
    }

    /**
     * 添加尼木信息接口
     * 传递json数据
     */
    public static String nimuUrl() {
        String requestUrl = url + "gongzhang.kl?method=insertAlnm&anlinimu=json";
        return requestUrl;
    }

    /**
     * 添加游前接口
     */
    public static String youqiUrl() {
        // The image parameter lists several ids separated by semicolons, here 1, 2 and 3.
        String requestUrl = url + "gongzhang.kl?method=insertAlyq&alid=1" + "&name=1" + "&miaoshu=1" + "&image=1;2;3";
        return requestUrl;
    }

    /**
     * 添加完成接口
     */
    public static String wanchengUrl() {
        String requestUrl = url + "gongzhang.kl?method=insertAljg&alid=1" + "&name=1" + "&miaoshu=1" + "&image=1;2;3";
        return requestUrl;
    }

    /**
     * 更新工长位置
     */
    public static String weizhiUrl() {
        String requestUrl = url + "gongzhang.kl?method=updateGzwz&userid=1&longitude=120.111&latitude=30.111";
        return requestUrl;
    }

    /**
     * 转变接单状态
     */
    public static String jiedanUrl(int userId, int mark) {
        // Ints are appended in decimal, so jiedanUrl(7, 1) gives url +
        // "gongzhang.kl?method=updateJiedan&userid=7&mark=1"; int values need no encoding.
        String requestUrl = url + "gongzhang.kl?method=updateJiedan&userid=" + userId + "&mark=" + mark;
        return requestUrl;
    }

    /**
     * 关于我们 服务条款
     */
    public static String about() {
        // Points to a static HTML page under the same base rather than to a .kl action, as falv
        // does with service.html.
        String requestUrl = url + "aboutus.html";
        return requestUrl;
    }

    public static String falv() {
        String requestUrl = url + "service.html";
        return requestUrl;
    }
}
