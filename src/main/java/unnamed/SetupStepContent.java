/*
 * Supplies many three-argument callbacks from one class: each instance fixes a byte tag when it is
 * built, and invoke switches on that tag. Tag 0 draws a full-width coloured box from an
 * AvatarScope. Tags 1 to 3 act as measure blocks: they take a MeasureScope, a Measurable and
 * Constraints and return the result of scope.layout. The other tags take a composer and a changed
 * mask, and either emit a text label (tag 6 also emits an icon and a spacer) or skip their group.
 * The only state shared between instances is the fingerprint icon cached in
 * FingerprintKt.fingerprint.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Each instance is a single Function3 value whose behaviour depends only on its tag. Tags 25 to 28
 * go to private helpers, and any tag without a case, including negative bytes, gets the default
 * label.
 */
public final class SetupStepContent implements Function3 {
    /**
     * Set once in the constructor and read only by the switch in invoke, so an instance never
     * changes which branch it runs.
     */
    public final byte switching_field;

    /**
     * The tag is stored as given with no range check. A value outside 0 to 28 is still accepted
     * and later reaches the default branch of invoke.
     */
    public SetupStepContent(byte tag) {
        this.switching_field = tag;
    }

    /**
     * Has the same shape and skip test as the label cases inside invoke. It is split out only as
     * the target of tag 25, and receiver is not used.
     */
    private final Object addFingerprintButton(Object receiver, Object composerObject, Object changedObject) {
        ComposerImpl composer = (ComposerImpl) composerObject;
        int changed = (Integer) changedObject;
        // The first argument is bit 0 of changed. The second is false only when bits 0x11 of
        // changed equal exactly 16. Worked examples: changed 16 gives 0 and false; changed 17
        // gives 1 and true; changed 0 gives 0 and true. When shouldExecute returns false, the else
        // branch calls skipToGroupEnd and no text is emitted.
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            // Every label call in this class passes the same arguments after the string, ending
            // with composer, 6, 0, 262142. Only the text differs, so a new label should copy this
            // call unchanged.
            TextKt.Text("Add a fingerprint", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        // Both branches return Unit.INSTANCE, which lets invoke return this helper's result
        // directly for tag 25.
        return Unit.INSTANCE;
    }

    /**
     * Target of tag 26, with the same skip test as addFingerprintButton. It ignores receiver and
     * emits only the label.
     */
    private final Object finishButton(Object receiver, Object composerObject, Object changedObject) {
        ComposerImpl composer = (ComposerImpl) composerObject;
        int changed = (Integer) changedObject;
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            TextKt.Text("Finish", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Target of tag 27. The receiver argument is unused, as in the other helpers.
     */
    private final Object skipPinButton(Object receiver, Object composerObject, Object changedObject) {
        ComposerImpl composer = (ComposerImpl) composerObject;
        int changed = (Integer) changedObject;
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            TextKt.Text("Skip, use PIN only", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Target of tag 28, the last explicit case before the default branch of invoke.
     */
    private final Object allowMicrophoneButton(Object receiver, Object composerObject, Object changedObject) {
        ComposerImpl composer = (ComposerImpl) composerObject;
        int changed = (Integer) changedObject;
        if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
            TextKt.Text("Allow microphone", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Casts its arguments to the types that the chosen case expects. A mismatch throws
     * ClassCastException, and a null third argument throws NullPointerException when it is unboxed
     * to int in the composer cases.
     */
    @Override
    public final Object invoke(Object first, Object second, Object third) {
        // These three locals are read before the switch so several cases can share them. Only case
        // 6 uses modifier, and case 3 reads EmptyAlignmentLines.INSTANCE again instead of using
        // emptyLines.
        EmptyAlignmentLines emptyLines = EmptyAlignmentLines.INSTANCE;
        ModifierCompanion modifier = ModifierCompanion.instance;
        Unit unit = Unit.INSTANCE;
        // Cases 1 to 3 return the object built by scope.layout. Every other case returns Unit.
        switch (this.switching_field) {
            case 0:
                // third is unboxed to int for avatar, and avatar may add bits to its own copy of
                // the mask. The caller's value is never changed.
                avatar((AvatarScope) first, (ComposerImpl) second, (Integer) third);
                return unit;
            case 1: {
                MeasureScope scope = (MeasureScope) first;
                Measurable measurable = (Measurable) second;
                Constraints constraints = (Constraints) third;
                // The padding is 10 converted to whole pixels by the scope's density. Worked
                // example: if roundToPx returns 25, totalPadding is 50.
                int padding = scope.roundToPx(10.0F);
                int totalPadding = padding * 2;
                // Only the horizontal slot of ConstraintsKt.offset gets the padding here; case 2 passes it in the
                // vertical slot instead.
                Placeable placeable = measurable.measure(ConstraintsKt.offset(constraints.value, totalPadding, 0));
                // The child keeps its measured height. Only the width is reduced by the padding on
                // both sides.
                int height = placeable.height;
                // Worked example: with a measured width of 300 and a totalPadding of 50, the
                // reported width is 250. The placement still holds the full 300-wide placeable.
                int width = placeable.width - totalPadding;
                // Tag 1 of BleedingLayoutPlacement is paired with the horizontal padding here, and
                // case 2 pairs tag 0 with the vertical padding. Swapping the tags would not match
                // how the padding is applied in each case.
                BleedingLayoutPlacement placement = new BleedingLayoutPlacement((byte) 1);
                placement.placeable = placeable;
                // Stores the single padding, not totalPadding, so the placement gets one side's
                // worth of pixels.
                placement.offset = padding;
                // VarHandle.storeStoreFence keeps the writes to placeable and offset from being
                // reordered after the later stores that hand placement to layout.
                VarHandle.storeStoreFence();
                // Returns whatever scope.layout builds from the reduced size and the filled
                // placement. The child is not placed here.
                return scope.layout(width, height, emptyLines, placement);
            }
            case 2: {
                MeasureScope scope = (MeasureScope) first;
                Measurable measurable = (Measurable) second;
                Constraints constraints = (Constraints) third;
                int padding = scope.roundToPx(10.0F);
                int totalPadding = padding * 2;
                // Mirrors case 1 but puts totalPadding in the vertical slot, so only the height is
                // reduced afterwards.
                Placeable placeable = measurable.measure(ConstraintsKt.offset(constraints.value, 0, totalPadding));
                // Worked example: with a measured height of 120 and a totalPadding of 50, the
                // reported height is 70, while the width stays at the child's width.
                int height = placeable.height - totalPadding;
                int width = placeable.width;
                BleedingLayoutPlacement placement = new BleedingLayoutPlacement((byte) 0);
                placement.placeable = placeable;
                // As in case 1, the offset is one side's padding. The placement uses tag 0 here.
                placement.offset = padding;
                VarHandle.storeStoreFence();
                return scope.layout(width, height, emptyLines, placement);
            }
            case 3: {
                MeasureScope scope = (MeasureScope) first;
                // Measures with the incoming constraints unchanged, so the reported size equals
                // the child's measured size.
                Placeable placeable = ((Measurable) second).measure(((Constraints) third).value);
                int width = placeable.width;
                int height = placeable.height;
                // A new layer block and placement block are created on each measure pass. The
                // layer block is fixed to tag 18 and the placement block to tag 1.
                GraphicsLayerBlock layerBlock = new GraphicsLayerBlock((byte) 18);
                OriginPlacementBlock placement = new OriginPlacementBlock((byte) 1);
                placement.placeable = placeable;
                // The fence comes after the placeable field is written, so the placement is filled
                // before it is passed to layout.
                VarHandle.storeStoreFence();
                // Unlike cases 1 and 2, this uses the layout overload that also takes the layer
                // block, given before the placement.
                return scope.layout(width, height, EmptyAlignmentLines.INSTANCE, layerBlock, placement);
            }
            case 4: {
                ComposerImpl composer = (ComposerImpl) second;
                int changed = (Integer) third;
                // Cases 4 to 24 and the default branch repeat this skip test with different
                // labels. Changing the mask test in one place does not change the others.
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextKt.Text("Unlock", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                ComposerImpl composer = (ComposerImpl) second;
                int changed = (Integer) third;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextKt.Text("Use fingerprint", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Emits a row of content in a fixed order: a fingerprint icon, an 8-unit spacer, then
            // the Unlock label. All three are skipped together when shouldExecute returns false.
            case 6: {
                ComposerImpl composer = (ComposerImpl) second;
                int $changed = (Integer) third;
                // The mask is named $changed here, but the test is the same as in the text cases.
                if (composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    // FingerprintKt.fingerprint is a static field, so the cached icon is shared by all instances and
                    // all calls, not only by this one.
                    ImageVector icon = FingerprintKt.fingerprint;
                    // Fingerprint icon is built once and cached
                    if (icon == null) {
                        // Builds an icon named Filled.Fingerprint with a 24 by 24 size and
                        // viewport. Each path coordinate below is in that 24-unit space.
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Fingerprint", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = PathFillType.nonZero;
                        // The fill is a solid colour built from Color.black, and fillType is read
                        // but not passed on in the shown calls.
                        SolidColor fill = new SolidColor(Color.black);
                        // Every subpath starts with moveTo and ends with close, and all are
                        // collected into one node list that is added as a single path.
                        PathBuilder path = new PathBuilder((byte) 1);
                        path.moveTo(17.81f, 4.47f);
                        path.curveToRelative(-0.08f, 0.0f, -0.16f, -0.02f, -0.23f, -0.06f);
                        path.curveTo(15.66f, 3.42f, 14.0f, 3.0f, 12.01f, 3.0f);
                        path.curveToRelative(-1.98f, 0.0f, -3.86f, 0.47f, -5.57f, 1.41f);
                        path.curveToRelative(-0.24f, 0.13f, -0.54f, 0.04f, -0.68f, -0.2f);
                        path.curveToRelative(-0.13f, -0.24f, -0.04f, -0.55f, 0.2f, -0.68f);
                        path.curveTo(7.82f, 2.52f, 9.86f, 2.0f, 12.01f, 2.0f);
                        path.curveToRelative(2.13f, 0.0f, 3.99f, 0.47f, 6.03f, 1.52f);
                        path.curveToRelative(0.25f, 0.13f, 0.34f, 0.43f, 0.21f, 0.67f);
                        path.curveToRelative(-0.09f, 0.18f, -0.26f, 0.28f, -0.44f, 0.28f);
                        // Each close ends one subpath before the next moveTo starts another, so
                        // the five shapes stay separate within the same node list.
                        path.close();
                        path.moveTo(3.5f, 9.72f);
                        path.curveToRelative(-0.1f, 0.0f, -0.2f, -0.03f, -0.29f, -0.09f);
                        path.curveToRelative(-0.23f, -0.16f, -0.28f, -0.47f, -0.12f, -0.7f);
                        path.curveToRelative(0.99f, -1.4f, 2.25f, -2.5f, 3.75f, -3.27f);
                        path.curveTo(9.98f, 4.04f, 14.0f, 4.03f, 17.15f, 5.65f);
                        path.curveToRelative(1.5f, 0.77f, 2.76f, 1.86f, 3.75f, 3.25f);
                        path.curveToRelative(0.16f, 0.22f, 0.11f, 0.54f, -0.12f, 0.7f);
                        path.curveToRelative(-0.23f, 0.16f, -0.54f, 0.11f, -0.7f, -0.12f);
                        path.curveToRelative(-0.9f, -1.26f, -2.04f, -2.25f, -3.39f, -2.94f);
                        path.curveToRelative(-2.87f, -1.47f, -6.54f, -1.47f, -9.4f, 0.01f);
                        path.curveToRelative(-1.36f, 0.7f, -2.5f, 1.7f, -3.4f, 2.96f);
                        path.curveToRelative(-0.08f, 0.14f, -0.23f, 0.21f, -0.39f, 0.21f);
                        path.close();
                        path.moveTo(9.75f, 21.79f);
                        path.curveToRelative(-0.13f, 0.0f, -0.26f, -0.05f, -0.35f, -0.15f);
                        path.curveToRelative(-0.87f, -0.87f, -1.34f, -1.43f, -2.01f, -2.64f);
                        path.curveToRelative(-0.69f, -1.23f, -1.05f, -2.73f, -1.05f, -4.34f);
                        path.curveToRelative(0.0f, -2.97f, 2.54f, -5.39f, 5.66f, -5.39f);
                        path.reflectiveCurveToRelative(5.66f, 2.42f, 5.66f, 5.39f);
                        path.curveToRelative(0.0f, 0.28f, -0.22f, 0.5f, -0.5f, 0.5f);
                        path.reflectiveCurveToRelative(-0.5f, -0.22f, -0.5f, -0.5f);
                        path.curveToRelative(0.0f, -2.42f, -2.09f, -4.39f, -4.66f, -4.39f);
                        path.curveToRelative(-2.57f, 0.0f, -4.66f, 1.97f, -4.66f, 4.39f);
                        path.curveToRelative(0.0f, 1.44f, 0.32f, 2.77f, 0.93f, 3.85f);
                        path.curveToRelative(0.64f, 1.15f, 1.08f, 1.64f, 1.85f, 2.42f);
                        path.curveToRelative(0.19f, 0.2f, 0.19f, 0.51f, 0.0f, 0.71f);
                        path.curveToRelative(-0.11f, 0.1f, -0.24f, 0.15f, -0.37f, 0.15f);
                        path.close();
                        path.moveTo(16.92f, 19.94f);
                        path.curveToRelative(-1.19f, 0.0f, -2.24f, -0.3f, -3.1f, -0.89f);
                        path.curveToRelative(-1.49f, -1.01f, -2.38f, -2.65f, -2.38f, -4.39f);
                        path.curveToRelative(0.0f, -0.28f, 0.22f, -0.5f, 0.5f, -0.5f);
                        path.reflectiveCurveToRelative(0.5f, 0.22f, 0.5f, 0.5f);
                        path.curveToRelative(0.0f, 1.41f, 0.72f, 2.74f, 1.94f, 3.56f);
                        path.curveToRelative(0.71f, 0.48f, 1.54f, 0.71f, 2.54f, 0.71f);
                        path.curveToRelative(0.24f, 0.0f, 0.64f, -0.03f, 1.04f, -0.1f);
                        path.curveToRelative(0.27f, -0.05f, 0.53f, 0.13f, 0.58f, 0.41f);
                        path.curveToRelative(0.05f, 0.27f, -0.13f, 0.53f, -0.41f, 0.58f);
                        path.curveToRelative(-0.57f, 0.11f, -1.07f, 0.12f, -1.21f, 0.12f);
                        path.close();
                        path.moveTo(14.91f, 22.0f);
                        path.curveToRelative(-0.04f, 0.0f, -0.09f, -0.01f, -0.13f, -0.02f);
                        path.curveToRelative(-1.59f, -0.44f, -2.63f, -1.03f, -3.72f, -2.1f);
                        path.curveToRelative(-1.4f, -1.39f, -2.17f, -3.24f, -2.17f, -5.22f);
                        path.curveToRelative(0.0f, -1.62f, 1.38f, -2.94f, 3.08f, -2.94f);
                        path.curveToRelative(1.7f, 0.0f, 3.08f, 1.32f, 3.08f, 2.94f);
                        path.curveToRelative(0.0f, 1.07f, 0.93f, 1.94f, 2.08f, 1.94f);
                        path.reflectiveCurveToRelative(2.08f, -0.87f, 2.08f, -1.94f);
                        path.curveToRelative(0.0f, -3.77f, -3.25f, -6.83f, -7.25f, -6.83f);
                        path.curveToRelative(-2.84f, 0.0f, -5.44f, 1.58f, -6.61f, 4.03f);
                        path.curveToRelative(-0.39f, 0.81f, -0.59f, 1.76f, -0.59f, 2.8f);
                        path.curveToRelative(0.0f, 0.78f, 0.07f, 2.01f, 0.67f, 3.61f);
                        path.curveToRelative(0.1f, 0.26f, -0.03f, 0.55f, -0.29f, 0.64f);
                        path.curveToRelative(-0.26f, 0.1f, -0.55f, -0.04f, -0.64f, -0.29f);
                        path.curveToRelative(-0.49f, -1.31f, -0.73f, -2.61f, -0.73f, -3.96f);
                        path.curveToRelative(0.0f, -1.2f, 0.23f, -2.29f, 0.68f, -3.24f);
                        path.curveToRelative(1.33f, -2.79f, 4.28f, -4.6f, 7.51f, -4.6f);
                        path.curveToRelative(4.55f, 0.0f, 8.25f, 3.51f, 8.25f, 7.83f);
                        path.curveToRelative(0.0f, 1.62f, -1.38f, 2.94f, -3.08f, 2.94f);
                        path.reflectiveCurveToRelative(-3.08f, -1.32f, -3.08f, -2.94f);
                        path.curveToRelative(0.0f, -1.07f, -0.93f, -1.94f, -2.08f, -1.94f);
                        path.reflectiveCurveToRelative(-2.08f, 0.87f, -2.08f, 1.94f);
                        path.curveToRelative(0.0f, 1.71f, 0.66f, 3.31f, 1.87f, 4.51f);
                        path.curveToRelative(0.95f, 0.94f, 1.86f, 1.46f, 3.27f, 1.85f);
                        path.curveToRelative(0.27f, 0.07f, 0.42f, 0.35f, 0.35f, 0.61f);
                        path.curveToRelative(-0.05f, 0.23f, -0.26f, 0.38f, -0.47f, 0.38f);
                        path.close();
                        // The icon is stored in FingerprintKt.fingerprint only after the whole path has been added.
                        // Any later call that finds FingerprintKt.fingerprint non-null skips the building above
                        // entirely.
                        ImageVectorBuilder.addPath(builder, path.nodes, fill);
                        // build is reached only on a cache miss. After the assignment below, later
                        // calls in any instance reuse the same icon object.
                        icon = builder.build();
                        FingerprintKt.fingerprint = icon;
                    }
                    // The icon is passed whether it was just built or read from the cache, so both
                    // paths draw the same vector.
                    IconKt.Icon(icon, null, null, 0L, composer, 48, 12);
                    // The spacer is sized from the shared ModifierCompanion instance and sits
                    // between the icon and the text.
                    ComposeNodes.Spacer(composer, SizeKt.size(modifier, 8.0f));
                    // The label is the same text as case 4, which shows it without the icon.
                    TextKt.Text("Unlock", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    // On a skip, neither the cache check nor the icon build runs, so the icon may
                    // stay unbuilt until a call actually executes.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                ComposerImpl composer = (ComposerImpl) second;
                int changed = (Integer) third;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextKt.Text("Use PIN", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                ComposerImpl composer = (ComposerImpl) second;
                int changed = (Integer) third;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextKt.Text("Install", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                ComposerImpl composer = (ComposerImpl) second;
                int changed = (Integer) third;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextKt.Text("Allow camera", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                ComposerImpl composer = (ComposerImpl) second;
                int changed = (Integer) third;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextKt.Text("Start", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                ComposerImpl composer = (ComposerImpl) second;
                int changed = (Integer) third;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextKt.Text("Close", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Each of the label cases from here to case 24 has the same body apart from its
            // string.
            case 12: {
                ComposerImpl composer = (ComposerImpl) second;
                int changed = (Integer) third;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextKt.Text("Later", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                ComposerImpl composer = (ComposerImpl) second;
                int changed = (Integer) third;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextKt.Text("Sign out", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                ComposerImpl composer = (ComposerImpl) second;
                int changed = (Integer) third;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextKt.Text("Cancel", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                ComposerImpl composer = (ComposerImpl) second;
                int changed = (Integer) third;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // Tags 11 and 15 emit the same Close text. They differ only in which tag the
                    // instance was built with.
                    TextKt.Text("Close", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                ComposerImpl composer = (ComposerImpl) second;
                int changed = (Integer) third;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextKt.Text("Allow location", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                ComposerImpl composer = (ComposerImpl) second;
                int changed = (Integer) third;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextKt.Text("Open location settings", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                ComposerImpl composer = (ComposerImpl) second;
                int changed = (Integer) third;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    // The whole hint is one Text call, so the arrows are part of the string and
                    // are not separate elements.
                    TextKt.Text("Didn't open? Go to App info → Permissions → Location", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                ComposerImpl composer = (ComposerImpl) second;
                int changed = (Integer) third;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextKt.Text("Allow background activity", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                ComposerImpl composer = (ComposerImpl) second;
                int changed = (Integer) third;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextKt.Text("Open App info", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                ComposerImpl composer = (ComposerImpl) second;
                int changed = (Integer) third;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextKt.Text("Open Device care → Battery", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                ComposerImpl composer = (ComposerImpl) second;
                int changed = (Integer) third;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextKt.Text("Open \"Background sync\" settings", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                ComposerImpl composer = (ComposerImpl) second;
                int changed = (Integer) third;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextKt.Text("Next", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                ComposerImpl composer = (ComposerImpl) second;
                int changed = (Integer) third;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextKt.Text("Enable fingerprint", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // These four tags delegate to the private helpers and return their Unit result instead
            // of running code inline.
            case 25:
                return addFingerprintButton(first, second, third);
            case 26:
                return finishButton(first, second, third);
            case 27:
                return skipPinButton(first, second, third);
            case 28:
                return allowMicrophoneButton(first, second, third);
            // Catches tag 29 and every other byte without a case, so a mistyped tag shows this
            // label rather than throwing.
            default: {
                ComposerImpl composer = (ComposerImpl) second;
                int changed = (Integer) third;
                if (composer.shouldExecute(changed & 1, (changed & 0x11) != 16)) {
                    TextKt.Text("Allow full-screen calls", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Draws a box that fills the width, with padding and height taken from AvatarBoxDimensions and
     * a background from scope.color with a rectangle shape. It is reached only through tag 0.
     */
    private final void avatar(AvatarScope scope, ComposerImpl composer, int $changed) {
        // Bits 6 of the mask are zero when the caller has not already said whether scope changed,
        // and only then is composer.changed queried.
        if ((6 & $changed) == 0) {
            // Worked example: with $changed 0 and scope unchanged, the mask becomes 2; with scope
            // changed, it becomes 4. Either value then feeds the skip test below.
            $changed |= composer.changed(scope) ? 4 : 2;
        }
        // The second argument is false only when bits 0x13 equal exactly 18. Worked example: with
        // a mask of 2, 0x13 & 2 is 2, which is not 18, so the test passes true; with a mask of 18
        // it passes false.
        if (composer.shouldExecute(1 & $changed, (0x13 & $changed) != 18)) {
            // The modifier chain runs padding, then fillMaxWidth, then height, then background.
            // Reordering it would change which size the background covers.
            BoxKt.Box(BackgroundKt.background(SizeKt.height(PaddingKt.padding(ModifierCompanion.instance, 0.0F, AvatarBoxDimensions.padding, 1).then(SizeKt.fillMaxWidth), AvatarBoxDimensions.height), scope.color, BackgroundKt.rectangleShape), composer, 0);
        } else {
            // Called only when shouldExecute returns false, so the box is not emitted on this
            // pass.
            composer.skipToGroupEnd();
        }
    }
}
