// Stand-in for the app's backend (server-spec.md §4.5): shejishi.kl — for now the reference lists of the seed
// (styles, layouts, area bands, spaces), "不限" first.
package standin;

final class ShejishiHandler extends Servlet {

    ShejishiHandler(Store store) {
        super(store);
        list("selectFengge", p -> store.lists.get("styles"));
        list("selectHuxing", p -> store.lists.get("layouts"));
        list("selectMianji", p -> store.lists.get("areas"));
        list("selectKongjian", p -> store.lists.get("spaces"));
    }
}
