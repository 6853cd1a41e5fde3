package alviza;

/**
 * Holds the contract between a vertical pager and its adapter.
 */
public class AlviZaAdapter {

    /**
     * Implemented by adapters that need the pager they are attached to, for example to scroll it.
     */
    public interface Callback {
        void setViewPager(VerticalViewPager viewPager);
    }
}
