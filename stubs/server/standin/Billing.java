// Stand-in for the app's backend: the outside billing service (card, Alipay, WeChat
// payments, recharges, withdrawal payouts). The server's own one answers unpaid; only a test installs another
// (StandInServer.setBilling).
package standin;

public interface Billing {

    /**
     * Asks the outside service to move money: {@code what} names the page or operation (e.g. "chongzhi.jsp",
     * "tiXian"), {@code amount} is whole yuan. True when the service reports it paid.
     */
    boolean settle(String what, String userId, long amount);
}
