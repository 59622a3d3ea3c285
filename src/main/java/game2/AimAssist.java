/*
 * Drives a tutorial pointer from static state shared by every method here. Each frame animateAim
 * first calls updateAim, which reads the fighter's current task id and step and picks a target
 * point: a marker, a slot in Target.list, the focused character, a marked unit, an item, or a
 * fixed panel or screen position. animateAim then nudges that point for a bobbing effect.
 * paintPointer draws a hand at the point and, through paintAimArrow, an arrow at the screen edge
 * when the target lies outside the camera view. hasTarget marks the point as world coordinates, so
 * the camera offset is applied and the edge arrow is allowed.
 */
package game2;

import app.graphics.Painter;
import app.render.ScaledCanvas;
import game.effects.Selection;
import game.entity.Align;
import game.entity.Config;
import game.entity.Fighter;
import game.entity.Labels;
import game.entity.MathUtil;
import game.entity.Tracks;
import game.entity.Unit;
import game3.Game;

public class AimAssist {

    /**
     * targetX/targetY are the pointer position. aimMode 0 gives a single bob and 1 a double bob
     * with a tap effect. frameCounter counts both the idle wait and the bob phases.
     */
    public static int targetX, targetY, aimMode, frameCounter, lastAimX, lastAimY;
    /**
     * animating switches between the idle wait and the bob in animateAim. waitingForTap and
     * secondTapDone are only set to true in this class, by task 2 step 0.
     */
    public static boolean debugFlag, animating, waitingForTap, secondTapDone;
    /**
     * showTarget gates the hand drawing. hasTarget means targetX/targetY are world coordinates
     * rather than screen coordinates.
     */
    public static boolean showTarget, hasTarget;
    /**
     * 0 draws the hand left of the target. 1 draws a mirrored hand to its right and reverses the
     * bob direction.
     */
    public static int targetKind;
    /**
     * showAim turns the glow on during bob frames. aimActive enables the edge arrow.
     */
    public static boolean showAim = false, aimActive = false;

    int layoutType = 2;

    /**
     * True only when a task exists and both its id and step match. A null task gives false instead
     * of throwing.
     */
    public static boolean isTaskStep(int taskId, int step) {
        if (Fighter.getInstance().currentTask == null) {
            return false;
        }
        if (Fighter.getInstance().currentTask.taskId != taskId || Fighter.getInstance().currentTask.step != step) {
            return false;
        }
        return true;
    }

    // False while the current tutorial step expects a different panel state.
    public static boolean canShowTutorial() {
        // Task 0 step 3 blocks while tab 0 has selectedIndex outside 0..30 (for example -1). Task
        // 2 step 0 blocks while the panel is open on any tab other than 0.
        if ((isTaskStep(0, 3) && Game.panel.tab == 0 && (Game.panel.selectedIndex < 0 || Game.panel.selectedIndex > 30))
            || (isTaskStep(2, 0) && Game.panel.isVisible && Game.panel.tab != 0)) return false;
        return true;
    }

    /**
     * Targets the focused character in world coordinates. Touch devices get aimMode 1, so they
     * also get the tap effect. With no focused character the previous target stays as it was.
     */
    public static void aimAtPlayer() {
        if (Game.panel.isVisible) showTarget = false;
        if (Config.getFocusedChar() != null) {
            targetX = Config.getFocusedChar().posX;
            targetY = Config.getFocusedChar().posY;
            targetKind = 0;
            hasTarget = true;
            aimMode = !Game.isTouch ? 0 : 1;
        }
    }

    public static void aimAtCell(int index) {
        // Runs only while the panel is hidden and the index exists; size 2 allows indexes 0 and 1.
        if (Game.panel.isVisible == false && Target.list.size() - 1 >= index) {
            Target slot = (Target)Target.list.elementAt(index);
            // Centres horizontally on the slot and sits 30 below its top. The hand is hidden for
            // locked or disabled slots and on any non-touch device.
            targetX = slot.x + slot.width / 2;
            targetY = slot.y + 30;
            if (slot.locked || slot.enabled == false) showTarget = false;
            else showTarget = true;
            aimMode = 0;
            hasTarget = true;
            targetKind = 0;
            if (!Game.isTouch) showTarget = false;
        }
    }

    /**
     * Works in two passes. The first checks whether any unit is marked. The second targets the
     * first marked unit in list order, clearing its mark if its hitPoints is 0 so a later call
     * moves on. If no unit is marked, the first unit with hitPoints above 0 gets marked, but no
     * target is set until the next call. Example: units [hp 0, hp 5] with none marked leaves the
     * first unmarked and marks the second, which the next call targets at (x, y+5).
     */
    public static void aimAtUnit() {
        aimMode = 1;
        boolean hasActive = false;
        if (Game.panel.isVisible) showTarget = false;
        for (int j = 0; j < Config.units.size(); j++) {
            if (((Unit)Config.units.elementAt(j)).marked) {
                hasActive = true;
            }
        }

        int i = 0;
        while (i < Config.units.size()) {
            Unit unit = (Unit)Config.units.elementAt(i);
            if (unit.marked) {
                targetX = unit.x;
                targetY = unit.y + 5;
                hasTarget = true;
                if (unit.hitPoints == 0) {
                    unit.marked = false;
                    return;
                }
                return;
            }
            if (hasActive == false) {
                if (unit.hitPoints != 0) {
                    unit.marked = true;
                    return;
                }
                unit.marked = false;
            }
            i++;
        }
    }

    /**
     * Targets the first item on the fighter's level whose template id is 73, with aimMode 1. The
     * boolean result lets the caller fall back to aimAtUnit.
     */
    public static boolean aimAtItem() {
        boolean result = false;
        if (Game.panel.isVisible) showTarget = false;
        for (int j = 0; j < Config.items.size(); j++) {
            Item item = (Item)Config.items.elementAt(j);
            if (item.level == Fighter.getInstance().level && item.template.id == 73) {
                aimMode = 1;
                targetX = item.x;
                targetY = item.y + 5;
                hasTarget = true;
                result = true;
                break;
            }
        }

        return result;
    }

    // Draws an arrow at the screen edge pointing toward a target outside the visible area.
    public static void paintAimArrow(ScaledCanvas g) {
        try {
            if (!aimActive) {
            } else {
                // Nothing is drawn for targets strictly inside the camera rectangle; a target
                // exactly on an edge counts as outside.
                if ((targetX > Config.cameraX && targetX < Config.cameraX + Config.viewWidth
                    && targetY > Config.cameraY && targetY < Config.cameraY + Config.viewHeight)) {
                } else {
                    // Blinks: the arrow is hidden for 5 of every 10 frames. It is also hidden
                    // behind dialogs, popups or the open panel, and when the target is in screen
                    // coordinates.
                    if (Game.frameCount % 10 < 5 || Selection.dialog != null
                        || Selection.popup != null || Game.panel.isVisible || !hasTarget) {
                    } else {
                        // Direction is measured from the fighter, not from the camera centre.
                        int dx = targetX - Fighter.getInstance().posX;
                        int dy = targetY - Fighter.getInstance().posY;
                        int ax, ay, ar;
                        // ax is the final x, but the final y and transform are ny/nr. The first
                        // chain fills ax/ay/ar for right-side targets, and the second chain either
                        // overwrites them for left-side targets or copies them across.
                        int ny = 10;
                        int nr = Painter.TRANSFORM_ROTATE_180;
                        ay = 0;

                        if (dx >= 0 && dy >= 0) {
                            // The dominant axis picks the edge. Example: dx=100, dy=40 puts the
                            // arrow at the right edge, x=viewWidth-10, y=viewHeight/2+30 (or +10
                            // on touch). dx=20, dy=90 puts it at bottom centre, rotated 90.
                            if (MathUtil.abs(dx) >= MathUtil.abs(dy)) {
                                ax = Config.viewWidth - 10;
                                ay = Config.viewHeight / 2 + 30;
                                if (Game.isTouch) {
                                    ay = Config.viewHeight / 2 + 10;
                                }
                                ar = Painter.TRANSFORM_NONE;
                            } else {
                                ax = Config.viewWidth / 2;
                                ay = Config.viewHeight - 10;
                                ar = Painter.TRANSFORM_ROTATE_90;
                            }
                        }
                        else if (dx >= 0 && dy < 0) {
                            if (MathUtil.abs(dx) >= MathUtil.abs(dy)) {
                                ax = Config.viewWidth - 10;
                                ay = Config.viewHeight / 2 + 30;
                                if (Game.isTouch) ay = Config.viewHeight / 2 + 10;
                                ar = Painter.TRANSFORM_NONE;
                            } else {
                                ax = Config.viewWidth / 2;
                                ay = 10;
                                ar = Painter.TRANSFORM_ROTATE_270;
                            }
                        } else {
                            // Left-side targets get placeholder values here; the second chain
                            // always sets their real position.
                            ar = Painter.TRANSFORM_NONE;
                            ax = 0;
                        }

                        // Targets on the left side use the mirrored arrow unless pointing straight up or down.
                        if (dx < 0 && dy >= 0) {
                            // Horizontal-dominant left targets keep nr's initial ROTATE_180, so
                            // the arrow points left from x=10.
                            if (MathUtil.abs(dx) >= MathUtil.abs(dy)) {
                                ny = Config.viewHeight / 2 + 30;
                                if (Game.isTouch) ny = Config.viewHeight / 2 + 10;
                                ax = 10;
                            } else {
                                ax = Config.viewWidth / 2;
                                ny = Config.viewHeight - 10;
                                nr = Painter.TRANSFORM_ROTATE_90;
                            }
                        }
                        else if (dx <= 0 && dy < 0) {
                            // dx == 0 with dy < 0 matches this branch as well as the first chain.
                            // Since |dy| wins, it resolves to top centre with ROTATE_270 either
                            // way. In the vertical case ny keeps its initial 10, the top edge.
                            if (MathUtil.abs(dx) >= MathUtil.abs(dy)) {
                                ny = Config.viewHeight / 2 + 30;
                                if (Game.isTouch) ny = Config.viewHeight / 2 + 10;
                                ax = 10;
                            } else {
                                ax = Config.viewWidth / 2;
                                nr = Painter.TRANSFORM_ROTATE_270;
                            }
                        } else {
                            nr = ar;
                            ny = ay;
                        }

                        Config.resetTransform(g);
                        // Draws the 13x16 arrow region of the arrow image with the chosen
                        // transform.
                        g.drawRegion(Config.arrowImage, 0, 0, 13, 16, nr, ax, ny, Align.arrowAnchor);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Nothing is drawn while a popup is open or the fighter is busy or locked. The edge arrow is
     * painted first, and the hand only under the further conditions below.
     */
    public static void paintPointer(ScaledCanvas g) {
        if (!(Selection.popup != null || Fighter.getInstance().isBusy
            || Fighter.getInstance().isLocked)) {
            paintAimArrow(g);
            if (!(Game.chatBox.state != 0 || showTarget == false
                || Selection.menu != null || Fighter.levelClearing || Game.currentScreen != Config.getInstance()
                || Game.panel.isVisible && Game.panel.mode != 0)) {
                if (hasTarget) {
                    // Only world-coordinate targets are shifted by the camera; panel and screen
                    // targets are drawn as given.
                    g.translate(-Config.cameraX, -Config.cameraY);
                }

                if (targetKind == 0) {
                    g.drawImage(Labels.handImage, targetX - 15, targetY, 0);
                }
                if (targetKind == 1) {
                    g.drawRegion(Labels.handImage, 0, 0, 14, 16, Painter.TRANSFORM_FLIP_H, targetX + 15, targetY, Align.handAnchor);
                }
                if (showAim) {
                    g.drawImage(Item.glowImage, targetX, targetY, game.entity.Anchor.CENTER);
                }
                // Subtracting the current translation resets it to zero, undoing the camera shift.
                g.translate(-g.getTranslateX(), -g.getTranslateY());
            }
        }
    }

    /**
     * Runs each frame from animateAim. The resets below mean every step starts with the hand
     * shown, the arrow active, aimMode 0 and screen coordinates. Branches that set no coordinates
     * leave the previous targetX/targetY in place.
     */
    public static void updateAim() {
        if (Fighter.getInstance().currentTask != null && Game.currentScreen == Config.instance) {
            short type = Fighter.getInstance().currentTask.taskId;
            int sub = Fighter.getInstance().currentTask.step;
            hasTarget = false;
            targetKind = 0;
            aimMode = 0;
            showTarget = true;
            aimActive = true;
            // For task 0 the hand stays visible while the chat box is open, because its step 4
            // points at the chat area.
            if (Game.chatBox.isOpen && type > 0) {
                showTarget = false;
            }

            switch (type) {
                case 0:
                    // While a dialog is open or the fighter state is 14, the target falls to
                    // bottom centre (screenWidth/2, screenHeight-15) in screen coordinates.
                    if (Selection.dialog == null && Fighter.getInstance().state != 14) {
                        // Points 100 left of and 40 below the first marker. It is skipped when
                        // there are no markers.
                        if (sub == 0 && Tracks.markers.size() != 0) {
                            targetX = ((Anchor)Tracks.markers.elementAt(0)).x - 100;
                            targetY = ((Anchor)Tracks.markers.elementAt(0)).y + 40;
                            hasTarget = true;
                        }

                        if (sub == 1) {
                            aimAtCell(0);
                        }

                        if (sub == 2) {
                            aimAtPlayer();
                        }

                        // Panel targets stay in screen coordinates because hasTarget is left
                        // false. With tab 0 open, a detail showing and chat state 0, no new point
                        // is set.
                        if (sub == 3) {
                            if (Game.panel.isVisible == false) {
                                aimAtPlayer();
                            } else if (Game.panel.tab == 0) {
                                if (Game.panel.detail == null) {
                                    targetX = Game.panel.x + Game.panel.width / 2;
                                    targetY = Game.panel.y + 20;
                                } else if (Game.chatBox.state != 0) {
                                    targetX = Game.panel.x + 25;
                                    targetY = Game.panel.y + 60;
                                }
                            } else if (Game.panel.tab == 1) {
                                targetX = Game.panel.tabX + 10;
                                targetY = 65;
                            }
                        }

                        if (sub == 4) {
                            // Close button first, then the chat area, then the player.
                            if (Game.panel.isVisible) {
                                targetX = Game.panel.closeButton.x + 5;
                                targetY = Game.panel.closeButton.y + 5;
                            } else if (Game.chatBox.isOpen) {
                                targetX = Game.screenWidth / 2;
                                targetY = Game.screenHeight - 20;
                            } else {
                                aimAtPlayer();
                            }
                        }

                        if (sub == 5) {
                            aimAtPlayer();
                        }
                        break;
                    }

                    targetX = Game.screenWidth / 2;
                    targetY = Game.screenHeight - 15;
                    break;
                case 1:
                    if (Selection.dialog == null && Fighter.getInstance().state != 14) {
                        // Step 0 targets slot 0 once Tracks is finished and a unit before that.
                        // Step 1 is the reverse: slot 1 while unfinished, then the player.
                        if (sub == 0) {
                            if (Tracks.isFinished()) {
                                aimAtCell(0);
                            } else {
                                aimAtUnit();
                            }
                        }

                        if (sub == 1) {
                            if (!Tracks.isFinished()) {
                                aimAtCell(1);
                            } else {
                                aimAtPlayer();
                            }
                        }
                        break;
                    }

                    targetX = Game.screenWidth / 2;
                    targetY = Game.screenHeight - 15;
                    break;
                case 2:
                    if (Selection.dialog == null && Fighter.getInstance().state != 14) {
                        if (sub == 0) {
                            // Once set, waitingForTap is not reset here, so later frames stay on
                            // the waiting path even after Tracks finishes.
                            if (!Tracks.isFinished()) {
                                waitingForTap = true;
                            }

                            if (Game.panel.isVisible == false) {
                                if (!waitingForTap) {
                                    // Points at the menu button with the mirrored hand (targetKind
                                    // 1).
                                    targetX = Config.getInstance().menuButton.x;
                                    targetY = Config.getInstance().menuButton.y + 13;
                                    targetKind = 1;
                                } else {
                                    // On the home map an item is preferred, with a unit as
                                    // fallback. Elsewhere slot 0 is used. Reaching this path also
                                    // sets secondTapDone.
                                    if (Config.getMapId() == Tracks.homeMapId) {
                                        if (!aimAtItem()) {
                                            aimAtUnit();
                                        }
                                    } else {
                                        aimAtCell(0);
                                    }

                                    if (waitingForTap) {
                                        secondTapDone = true;
                                    }
                                }
                            } else if (!waitingForTap) {
                                if (Game.panel.tab == 0) {
                                    int offset = 10;
                                    // Screens taller than 300 aim 15 above the panel bottom,
                                    // others 10.
                                    if (Game.screenHeight > 300) {
                                        offset = 15;
                                    }

                                    targetX = Game.panel.x + Game.panel.width / 2;
                                    targetY = Game.panel.y + Game.panel.height - offset;
                                } else {
                                    targetX = Game.panel.tabX + 10;
                                    targetY = 65;
                                }
                            } else if (!secondTapDone) {
                                targetX = Game.panel.closeButton.x + 5;
                                targetY = Game.panel.closeButton.y + 5;
                            } else {
                                showTarget = false;
                            }

                            // With mp at or below 0, the quick slot overrides any earlier target.
                            // Clearing hasTarget makes it a screen point even after aimAtItem or
                            // aimAtUnit set it.
                            if (Fighter.getInstance().mp <= 0) {
                                targetX = Config.quickSlotX + 5;
                                targetY = Config.quickSlotY + 13;
                                hasTarget = false;
                            }
                        }

                        if (sub == 1) {
                            showTarget = false;
                            aimActive = false;
                        }
                        break;
                    }

                    targetX = Game.screenWidth / 2;
                    targetY = Game.screenHeight - 15;
                    break;
                default:
                    // Only task 9 step 2 keeps a pointer here. The first slot with y <= 24 becomes
                    // a world target with the hand hidden but the arrow active. The break skips
                    // the disabling below.
                    if (Fighter.getInstance().currentTask.taskId == 9 && Fighter.getInstance().currentTask.step == 2) {
                        Target slot = null;
                        int i = 0;

                        while (i < Target.list.size()) {
                            Target candidate = (Target)Target.list.elementAt(i);
                            if (candidate.y <= 24) {
                                slot = candidate;
                                break;
                            }
                            i++;
                        }

                        if (slot != null) {
                            targetX = slot.x + slot.width / 2;
                            targetY = slot.y + 30;
                            hasTarget = true;
                            showTarget = false;
                            aimActive = true;
                            break;
                        }
                    }

                    showTarget = false;
                    aimActive = false;
                    break;
            }
        } else {
            showTarget = false;
            aimActive = false;
        }
    }

    /**
     * updateAim runs first, so in branches that recompute the point each frame an offset only
     * lasts for the frame it is applied in. Where the point is not rewritten, the later offsets
     * undo the earlier ones: both sequences below sum to zero on x and y.
     */
    public static void animateAim() {
        updateAim();
        // Example: targetKind 0 at frame 2 moves x by +4 and y by -4. A mirrored hand moves x by
        // -4 instead.
        int dir = targetKind == 0 ? 2 : -2;
        // Idle phase: 50 frames with the glow off, then the counter resets and the bob starts.
        if (!animating) {
            showAim = false;
            frameCounter++;
            if (frameCounter == 50) {
                frameCounter = 0;
                animating = true;
            }
        } else {
            frameCounter++;
            if (aimMode == 0) {
                if (frameCounter == 2) {
                    targetX += dir * 2;
                    targetY -= 4;
                    showAim = true;
                }
                if (frameCounter == 4) {
                    targetX -= dir * 2;
                    targetY += 4;
                    animating = false;
                    showAim = false;
                    frameCounter = 0;
                }
                // A count past 4 arises only if the bob began under aimMode 1. This ends it
                // without resetting the counter, so the next idle wait starts from that count.
                if (frameCounter > 4) {
                    animating = false;
                }
            }

            // Double bob over 10 frames, with the glow on at frames 2 and 6. On touch, a tap
            // effect is spawned 10 below the target at frame 2.
            if (aimMode == 1) {
                if (frameCounter == 2) {
                    if (Game.isTouch) {
                        Config.addEffect(Effects.tapEffect, targetX, targetY + 10, 0, 20, 7);
                    }
                    showAim = true;
                    targetX += dir * 2;
                    targetY -= 4;
                }
                if (frameCounter == 4) {
                    showAim = false;
                    targetX -= dir;
                    targetY += 2;
                }
                if (frameCounter == 6) {
                    showAim = true;
                    targetX += dir;
                    targetY -= 2;
                }
                if (frameCounter == 8) {
                    showAim = false;
                    targetX -= dir;
                    targetY += 2;
                }
                if (frameCounter == 10) {
                    targetX -= dir;
                    targetY += 2;
                    animating = false;
                    frameCounter = 0;
                }
            }
        }
    }
}
