/*
 * Equality is inherited from Object, so two Symbols with the same name are still different.
 */
package unnamed;

/** A marker object compared by identity, shown as its name in angle brackets. */
public final class Symbol {
    public final String symbol;

    public Symbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
