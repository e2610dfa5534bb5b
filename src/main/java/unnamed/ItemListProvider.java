package unnamed;

import java.util.List;

/** Provides the items of a kind 5 task: a() lists them. */
public interface ItemListProvider {
    List items();
}
