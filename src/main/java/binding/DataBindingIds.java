package binding;

/**
 * The ids of the data-binding variables (what the data-binding compiler writes as BR).
 */
public class DataBindingIds {
    public static final int _all = 0;
    public static final int onCloseListener = 1;
    public static final int onPayClick = 2;
    public static final int payWay = 3;
}
