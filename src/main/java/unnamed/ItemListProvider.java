/*
 * Supplies the raw list of items for the caller to use.
 */
package unnamed;

import java.util.List;

/** Provides the items of a kind 5 task. */
public interface ItemListProvider {
    List items();
}
