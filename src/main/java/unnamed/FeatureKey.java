/*
 * Pairs an API key with a feature as a value object; equals and hashCode both use exactly these
 * two fields, so instances work as map keys.
 */
package unnamed;

import java.util.Arrays;

public final class FeatureKey {

  public ApiKey key;

  public Feature feature;

  @Override
  public final boolean equals(Object o) {
    if (o instanceof FeatureKey) {
      FeatureKey other = (FeatureKey) o;
      if (EqualityUtil.equal(this.key, other.key) && EqualityUtil.equal(this.feature, other.feature)) {
        return true;
      }
      return false;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Arrays.hashCode tolerates null fields, hashing them as 0.
    return Arrays.hashCode(new Object[] { this.key, this.feature });
  }

  @Override
  public final String toString() {
    ToStringBuilder builder = EqualityUtil.toStringHelper(this);
    builder.add(this.key, "key");
    builder.add(this.feature, "feature");
    return builder.toString();
  }
}
