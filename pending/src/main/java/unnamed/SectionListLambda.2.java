/*
 * Draws one row for an AppEntry inside a row scope: an icon, then a weighted label in the
 * palette's text color. Only when the entry has a target, it adds two text buttons whose click
 * actions are kept in composer slots and rebuilt when the scope, context or entry changes. The
 * whole body is skipped when the change bits allow it.
 */
package unnamed;

// A piece of SectionListLambda (src/main/java/unnamed/SectionListLambda.java): the body of its
// kind 1, the switch's default branch, moved here whole while it cannot compile. It goes back
// into SectionListLambda.invoke's switch as it compiles.

            default: {
                AppEntry app = (AppEntry) data;
                ColorPalette palette = (ColorPalette) extra;
                String firstLabel = (String) first;
                String secondLabel = (String) second;
                RowLayoutScope scope = (RowLayoutScope) p0;
                GroupComposer composer = (GroupComposer) p1;
                int changed = (Integer) p2;
                // With changed = 0 and the scope reported changed, dirty becomes 4. With changed =
                // 18, bit 2 is already set, so dirty stays 18 and the check below gets false.
                int dirty = (changed & 6) == 0 ? changed | (composer.changed(scope) ? 4 : 2) : changed;
                if (composer.shouldRun(dirty & 1, (dirty & 0x13) != 18)) {
                    LayoutUtil.icon(app.label, app.icon, null, 0.0F, composer, 0, 12);
                    String label = app.label;
                    long textColor = palette.textColor;
                    long fontSize = TextUnits.sp(16);
                    TextComposables.text(label, Paddings.sides(scope.weight(1.0F), 14.0F, 0.0F, 0.0F, 0.0F, 14), textColor,
                            fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262120);
                    if (app.target != null) {
                        composer.startGroup(1699946349);
                        // 4 means the scope argument was reported as changed by the caller
                        int scopeChanged = dirty & 0xe;
                        // The single | makes both changedInstance calls run every time, whatever
                        // scopeChanged is.
                        boolean invalid = scopeChanged == 4 | composer.changedInstance(context)
                                | composer.changedInstance(app);
                        Object remembered = composer.nextSlot();
                        // On first composition the slot holds empty, so an EntryAction of kind 1
                        // is built and stored; later passes reuse it until scope, context or app
                        // changes.
                        if (invalid || remembered == empty) {
                            remembered = new EntryAction(scope, context, app, 1);
                            composer.updateSlot(remembered);
                        }
                        ClickAction firstAction = (ClickAction) remembered;
                        ComposeUtils.textButton(1572864,
                                ComposableLambdas.composableLambda(-300270629, new LabelContent(firstLabel, 0, (byte) 0), composer),
                                firstAction, composer, null, null, null, false);
                        boolean secondInvalid = scopeChanged == 4 | composer.changedInstance(context)
                                | composer.changedInstance(app);
                        // Each nextSlot call reads the following slot, so the first action must be
                        // read before the second for each to find its own stored value.
                        Object rememberedSecond = composer.nextSlot();
                        if (secondInvalid || rememberedSecond == empty) {
                            rememberedSecond = new EntryAction(scope, context, app, 2);
                            composer.updateSlot(rememberedSecond);
                        }
                        ClickAction secondAction = (ClickAction) rememberedSecond;
                        ComposeUtils.textButton(1572864,
                                ComposableLambdas.composableLambda(2015963012, new LabelContent(secondLabel, 1, (byte) 0), composer),
                                secondAction, composer, null, null, null, false);
                        composer.endGroup(false);
                    } else {
                        // The else branch still opens and closes a group, under its own key, so
                        // the two branches differ by group key rather than by whether a group
                        // exists.
                        composer.startGroup(1700962126);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
