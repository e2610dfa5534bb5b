/*
 * Feeds an AdapterView from the presenter's menu items, reading the live list on every call rather
 * than a snapshot.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/** The items of a presenter's menu, one row each. */
public final class MenuAdapter extends BaseAdapter {
    public final ListMenuPresenter presenter;

    public MenuAdapter(ListMenuPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getCount() {
        return this.presenter.menu.items.size();
    }

    @Override
    public MenuEntry getItem(int position) {
        return this.presenter.menu.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes when the item moves.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycles convertView only when it is a TextView; otherwise it builds a new one with the
        // parent's context.
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        row.setText(getItem(position).title);
        return row;
    }
}
