package unnamed;

/**
 * The market walk tab's presenter; the tab asks for it and does its work itself.
 */
public class MarketHomePresenter {
}
