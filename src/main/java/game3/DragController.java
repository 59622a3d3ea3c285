/*
 * Virtual joystick driven each frame by Game's pointer state, active only while World.worldState
 * is not 0. On the first touch inside the screen-size-dependent region, update fixes an origin.
 * While the pointer is held, it pulls the knob toward the pointer within a radius of 28 and turns
 * the drag angle into presses in Game.keysDown and Game.keysPressed. On release the knob returns
 * to a fixed corner and the move keys are cleared; render draws the origin and knob icons at their
 * current positions.
 */
package game3;

import app.render.ScaledCanvas;

import game.entity.Anchor;
import game.entity.Fighter;
import game.entity.MathUtil;
import game.entity.World;

public class DragController {

    /**
     * Where the touch began; the knob offset is measured from here.
     */
    int originX;
    int originY;
    /**
     * Knob position as drawn by render.
     */
    int targetX;
    int targetY;
    /**
     * Last knob position that stayed inside the origin box; used as a fallback when a new one
     * falls outside or cannot be computed.
     */
    int lastX;
    int lastY;
    int spareValue;
    int distance;
    int touchX;
    int touchY;
    int deltaX;
    int deltaY;
    int distanceSquared;
    int angle;
    boolean active = false;
    /**
     * Largest distance from the origin at which the knob is drawn.
     */
    int radius = 28;
    public boolean smallScreen;
    public boolean mediumScreen;
    public boolean largeScreen;
    /**
     * Touch region in which a press moves the joystick; set once in the constructor from the
     * screen class.
     */
    public int minX;
    public int maxX;
    public int minY;
    public int maxY;

    
    public DragController() {
        // Width classes: below 300 is small, 300 to 380 medium, above 380 large.
        if (Game.screenWidth < 300) {
        	smallScreen = true;
        	mediumScreen = false;
        	largeScreen = false;
        }
        if (Game.screenWidth >= 300 && Game.screenWidth <= 380) {
        	smallScreen = false;
        	mediumScreen = true;
        	largeScreen = false;
        }
        if (Game.screenWidth > 380) {
        	smallScreen = false;
        	mediumScreen = false;
        	largeScreen = true;
        }

        if (largeScreen == false) {
            minX = 0;
            maxX = World.viewWidth;
            minY = (World.viewHeight >> 1);
            maxY = (Game.screenHeight - 80);
        } else {
            minX = 0;
            // Large screens use only the left part; for example, a view width of 480 gives 3 * 120
            // - 20 = 340.
            maxX = 3 * (World.viewWidth / 4) - 20;
            minY = (World.viewHeight >> 1);
            maxY = Game.screenHeight;
        }
    }

    public void update() {
        if (World.worldState != 0) {
            if (Game.pointerDown && !Game.inMenu) {
                touchX = Game.pointerX;
                touchY = Game.pointerY;

                if (touchX >= minX && touchX <= maxX && touchY >= minY
                        && touchY <= maxY) {
                    // The origin is fixed only on the first frame of a press, so later frames
                    // measure the drag from where it started.
                    if (!active) {
                        originX = targetX = touchX;
                        originY = targetY = touchY;
                    }
                    active = true;
                    deltaX = Game.pointerX - originX;
                    deltaY = Game.pointerY - originY;
                    distanceSquared = MathUtil.pow(deltaX, 2)
                            + MathUtil.pow(deltaY, 2);
                    distance = MathUtil.sqrt(distanceSquared);

                    // Dead zone: the angle and keys change only once the pointer has moved more
                    // than 4 pixels on either axis.
                    if ((MathUtil.abs(deltaX) > 4 || MathUtil.abs(deltaY) > 4)) {
                        angle = MathUtil.atan2(deltaX, deltaY);

                        // Kiểm tra nếu vùng hiện tại không bị chặn
                        if (!Game.isBlocked(originX - radius, originY - radius,
                                radius * 2, radius * 2)) {
                            // Tính toán tọa độ mục tiêu dựa trên khoảng cách
                            if (distance != 0) {
                                
                                // Scales the offset to the radius with integer division. For dx =
                                // 30, dy = 40 and distance 50, the knob sits at 28*30/50 = 16 and
                                // 28*40/50 = 22 from the origin.
                                targetY = radius * deltaY / distance;
                                targetX = radius * deltaX / distance;

                                targetX += originX;
                                targetY += originY;

                                // Kiểm tra xem tọa độ mục tiêu mới có nằm
                                // trong vùng quy định không
                                if (MathUtil.isPointInRect(originX - radius,
                                        originY - radius, radius * 2,
                                        radius * 2, targetX, targetY)) {
                                    // Thiết lập tọa độ mục tiêu mới
                                    lastX = targetX;
                                    lastY = targetY;
                                } else {
                                    targetX = lastX;
                                    targetY = lastY;
                                }
                            } else {
                                targetX = lastX;
                                targetY = lastY;
                            }
                        } else {
                            // When the origin box is blocked, the knob simply follows the pointer.
                            targetX = Game.pointerX;
                            targetY = Game.pointerY;
                        }

                        // Keys are cleared every frame before being pressed again, so only the
                        // current direction stays held.
                        resetMoveKeys();

                        // Angle ranges map to key indices 6, 8, 4 and 2. The ranges from 200 to
                        // 250 and from 290 to 340 press two keys together, while each other range
                        // presses one.
                        if (isStraightLine(2)) {
                            if (angle <= 360 && angle >= 340 || angle >= 0
                                    && angle <= 20) {
                                // Di chuyển theo hướng phải
                                Game.keysDown[6] = Game.keysPressed[6] = true;
                            } else if (angle > 40 && angle < 70) {
                                // Di chuyển theo hướng phải trên
                                Game.keysDown[6] = Game.keysPressed[6] = true;
                            } else if (angle >= 70 && angle <= 110) {
                                // Di chuyển theo hướng trên
                                Game.keysDown[8] = Game.keysPressed[8] = true;
                            } else if (angle > 110 && angle < 120) {
                                // Di chuyển theo hướng trái trên
                                Game.keysDown[4] = Game.keysPressed[4] = true;
                            } else if (angle >= 120 && angle <= 200) {
                                // Di chuyển theo hướng trái
                                Game.keysDown[4] = Game.keysPressed[4] = true;
                            } else if (angle > 200 && angle < 250) {
                                // Di chuyển theo hướng trái dưới
                                Game.keysDown[2] = Game.keysPressed[2] = true;
                                Game.keysDown[4] = Game.keysPressed[4] = true;
                            } else if (angle >= 250 && angle <= 290) {
                                // Di chuyển theo hướng dưới
                                Game.keysDown[2] = Game.keysPressed[2] = true;
                            } else if (angle > 290 && angle < 340) {
                                // Di chuyển theo hướng phải dưới
                                Game.keysDown[2] = Game.keysPressed[2] = true;
                                Game.keysDown[6] = Game.keysPressed[6] = true;
                            }
                        } else {
                            resetMoveKeys();
                        }
                    }
                }
            } else {
                // Released or off-region: the knob returns to x 45, at 90 from the bottom on small
                // and medium screens and 45 on large ones.
                originX = 45; // Tính toán vị trí X của nút mới
                targetX = originX; // Đảm bảo target X bằng với origin X

                if (largeScreen == false) {
                    originY = Game.screenHeight - 90; // Tính toán vị trí Y của
                    // nút mới
                    targetY = originY;
                } else {
                    originY = Game.screenHeight - 45; // Tính toán vị trí Y của
                    // nút mới
                    targetY = originY;
                }

                active = false;
                resetMoveKeys();
            }
        }
    }

    /**
     * Always true when the fighter's state is 3. Otherwise, each consecutive pair of the last
     * three trail points must differ by at most tolerance on x or on y. For example, with
     * tolerance 2, points (5,1) and (10,9) differ by 5 and 8, which gives false.
     */
    private boolean isStraightLine(int tolerance) {
        boolean result = false;
        if (World.worldState != 0) {
            if (Fighter.getInstance().state == 3) {
                result = true;
            } else {
                for (int i = 2; i > 0; i--) {
                    int deltaX = Game.trail[i].x - Game.trail[i - 1].x;
                    int deltaY = Game.trail[i].y - Game.trail[i - 1].y;

                    if (!(MathUtil.abs(deltaX) <= tolerance || MathUtil
                            .abs(deltaY) <= tolerance)) {
                        return result;
                    }
                }
                result = true;
            }
        }
        return result;
    }

    private void resetMoveKeys() {
        Game.clearMoveKeys();
    }

    public void render(ScaledCanvas canvas) {
        if (World.worldState != 0) {
            canvas.drawImage(World.originIcon, this.originX, this.originY, Anchor.CENTER);
            canvas.drawImage(World.targetIcon, this.targetX, this.targetY, Anchor.CENTER);
        }
    }

    public boolean isActive() {
        // Reports inactive whenever the world state is 0, whatever the flag holds.
        if (World.worldState == 0) {
            return false;
        }
        return this.active;
    }

    public boolean isInBounds() {
        // Also true for any pointer within 50 pixels of the right screen edge.
        return (World.worldState != 0)
                && ((Game.pointerX >= minX && Game.pointerX <= maxX
                && Game.pointerY >= minY && Game.pointerY <= maxY) || (Game.pointerX >= Game.screenWidth - 50));
    }

}
