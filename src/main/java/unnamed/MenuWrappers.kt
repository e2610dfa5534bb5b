package unnamed

import android.content.Context
import android.view.Menu
import android.view.MenuItem

/** Shows a support menu as a framework Menu, forwarding every call. */
class MenuWrapper(@JvmField val context: Context, @JvmField val menu: SupportMenu) : Menu by menu

/** Shows a support menu item as a framework MenuItem, forwarding every call. */
class MenuItemWrapper(@JvmField val context: Context, @JvmField val item: SupportMenuItem) : MenuItem by item
