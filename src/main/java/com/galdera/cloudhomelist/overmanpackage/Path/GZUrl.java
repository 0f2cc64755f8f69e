/*
 * Collects the server request addresses used by the app as string constants. Every address in the
 * nested UrlGZ interface is built by appending a servlet path and a method query parameter to the
 * shared base url, so callers only add their own parameters after it, joined with "&". Because url
 * is a compile-time constant, each concatenation is also a constant and is copied into the classes
 * that use it, so changing the host means rebuilding those classes too.
 */
package com.galdera.cloudhomelist.overmanpackage.Path;

public interface GZUrl {
    /**
     * Interface fields are implicitly public, static and final; every entry of UrlGZ starts with
     * this value, so one edit here moves them all to another host.
     */
    String url = "http://203.0.113.10/yunjiahui-server/";
    String sha1 = "36:04:5F:3D:4D:C1:40:BE:C6:F1:D1:E5:D0:6C:7C:61:7C:E1:4A:1A";

    interface UrlGZ {

        /**
         * Ends with "imageid=" so the caller appends the image id directly, e.g. GetImg + 42 gives
         * url + "image.kl?method=get&imageid=42".
         */
        String GetImg = url+"image.kl?method=get&imageid=";
        String GetImgID = url+"/image.kl?method=upload";

        /**
         * Entries from here on target gongzhang.kl and choose the server action through the method
         * parameter; Chuliweibaodingdan below is the one entry that points at user.kl instead.
         */
        String Wodexiangmu = url + "gongzhang.kl?method=queryMyProject";
        String Wodezhanghu = url + "gongzhang.kl?method=queryMyAccount";
        String Chakangzbaojiamoban = url + "gongzhang.kl?method=queryGongZhangBaoJiaMb";
        String Tixian = url + "gongzhang.kl?method=tiXian";
        String Chakantixianjilv = url + "gongzhang.kl?method=queryTiXian";

        String XIugaiGongzhangxinxi = url + "gongzhang.kl?method=updateGongzhang";  // 修改个人信息
        String Yejipaihangbang = url + "gongzhang.kl?method=queryRanking";    //查看业绩排行榜
        String Chuliweibaodingdan = url + "user.kl?method=updateWeiBao";

        String Qiangdan = url + "gongzhang.kl?method=insertJd";
        String Daiqingdan = url + "gongzhang.kl?method=selectDqd";
        String Wodemuban = url + "gongzhang.kl?method=queryBaoJiaMoBan";
        String Shanchugzbaojiamoban = url + "gongzhang.kl?method=delBaoJiaMoBan";

        String UpdataGzMoban = url + "gongzhang.kl?method=updateGzmb";
        String Kaishifuwu = url + "gongzhang.kl?method=changeMark";
        String nobaojiaUrl = url + "gongzhang.kl?method=weibaojia";

        String Yinaojia = url + "gongzhang.kl?method=yibaojia";
        String Baojia = url + "/gongzhang.kl?method=insertGzbj";

        String Gongzhangtianjiaanli = url + "/gongzhang.kl?method=insertGzal";
        String Chankangongzhanganli = url + "gongzhang.kl?method=queryGzal";
        String Chankanshuidian = url + "gongzhang.kl?method=queryAlsd";
        String Chankannimuanli = url + "gongzhang.kl?method=queryAlnm";
        String Chankanyouqianli = url + "gongzhang.kl?method=queryAlyq";
        String Chakanjungonganli = url + "gongzhang.kl?method=queryAljg";
        String Gongzhangshanchuanli = url + "gongzhang.kl?method=delGzal";
        String Shuidian = url + "/gongzhang.kl?method=insertAlsd";
        String Nimu = url + "/gongzhang.kl?method=insertAlnm";
        String Youqi = url + "/gongzhang.kl?method=insertAlyq";
        String Jungong = url + "/gongzhang.kl?method=insertAljg";

        String Chankanshensudingdan = url + "gongzhang.kl?method=queryShenSu";
        String Chankanshensudingdanxiangqing = url + "gongzhang.kl?method=queryShenSuDetail";

        String Chakanweibaodingdan = url + "gongzhang.kl?method=queryWeiBao";
        String Chankangongzhangbaojia = url + "gongzhang.kl?method=queryGongZhangBaoJia";
        String Chakanxiangmuxiangqing = url + "gongzhang.kl?method=queryXiangMuDetail";

        String ChakanAnliOrderDetails = url + "gongzhang.kl?method=queryAlById";

    }
}
