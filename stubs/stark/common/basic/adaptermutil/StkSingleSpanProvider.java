// Stand-in for the stark framework's single-span row provider (stark.common.basic.adaptermutil.StkSingleSpanProvider).
package stark.common.basic.adaptermutil;

/**
 * A provider of blank rows under the given view type; like StkEmptyProvider, no data item is
 * routed to it.
 */
public class StkSingleSpanProvider<T> extends StkEmptyProvider<T> {

    public StkSingleSpanProvider(int itemViewType) {
        super(itemViewType);
    }
}
