/*
 * Composable body that emits one layout node, sized from the size field and 56, and runs the
 * shared content inside it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
  public float size;

  @Override
  public final Object invoke(Object composerObj, Object changedObj) {
    Composer $composer = (Composer) composerObj;
    int $changed = ((Number) changedObj).intValue();
    // The body runs unless the change bits show nothing changed and the composer allows skipping,
    // in which case it jumps to the end of the group.
    if ($composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
      Modifier sizeModifier = SizeKt.size(ModifierCompanion.instance, this.size, 56.0F);
      ContentFunction content = KeyUtils.content;
      MeasurePolicy policy = BoxKt.boxMeasurePolicy(LayoutDefaults.defaultAlignment, false);
      int keyHash = MathUtil.currentKeyHash($composer);
      PersistentCompositionLocalMap localMap = $composer.currentLocalMap();
      Modifier modifier = PaddingKt.materialize($composer, sizeModifier);
      // A new node is created only while inserting; on recomposition the existing node is reused
      // and only its properties are set.
      $composer.startReusableNode();
      if ($composer.inserting) {
        $composer.createNode(ComposeUiNode.constructor);
      } else {
        $composer.useNode();
      }

      NodeUpdater.set(LayoutDefaults.setPolicy, $composer, policy);
      NodeUpdater.set(LayoutDefaults.setLocalMap, $composer, localMap);
      KeyHashSetter hashSetter = LayoutDefaults.setKeyHash;
      // The key hash is written only on insertion or when the remembered value differs, which
      // avoids a redundant update.
      if ($composer.inserting || !ChatUiUtils.areEqualNullable($composer.rememberedValue(), keyHash)) {
        KeyHashUpdater.update(keyHash, $composer, keyHash, hashSetter);
      }

      NodeUpdater.set(LayoutDefaults.setModifier, $composer, modifier);
      content.invoke($composer, 0);
      $composer.end(true);
    } else {
      $composer.skipToGroupEnd();
    }

    return Unit.INSTANCE;
  }
}
