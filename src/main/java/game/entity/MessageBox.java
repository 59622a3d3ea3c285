/*
 * Shows a modal message screen: text is wrapped between margins picked from the screen width, a
 * framed box sized to the text sits near the bottom, and optional commands share one row beneath
 * it. open, setText or setTextWithButtons must fill lines before render reads its length, and
 * update keeps this box as Game.currentScreen each tick.
 */
package game.entity;

import app.render.ScaledCanvas;
import app.sound.Font;
import app.ui.Overlay;
import game2.Command;
import game2.Strings;
import game3.Game;

public class MessageBox extends MenuScreen {

    public String[] lines;
    int boxHeight;
    private int margin = 35;
    public boolean showIcon;

    public MessageBox() {
        if (Game.screenWidth <= 176)
            this.margin = 10;

        if (Game.screenWidth > 320)
            this.margin = 80;
    }

    public void open() {
        this.setTextWithButtons(Strings.pleaseWait, null, null, null);

        Game.currentScreen = this;
    }

    @Override
    public void update() {
        Game.currentScreen = this;
    }

    public void setText(String message) {
        // The wrap width leaves both margins plus 20: a 240-wide screen gets 240 - 90 = 150.
        this.lines = Font.metrics.wrap(message, Game.screenWidth - (this.margin * 2 + 20));

        this.boxHeight = 80;

        // Up to four lines fit the default 80; five or more grow the box to lines times text
        // height plus 20.
        if (lines.length >= 5)
            this.boxHeight = (this.lines.length * Font.metrics.getTextHeight() + 20);
    }

    public void setTextWithButtons(String message, Command left, Command center, Command right) {
        this.lines = Font.metrics.wrap(message, Game.screenWidth - (this.margin * 2 + 20));
        this.leftCommand = left;
        this.centerCommand = center;
        this.rightCommand = right;
        this.boxHeight = 80;

        if (lines.length >= 5)
            this.boxHeight = (this.lines.length * Font.metrics.getTextHeight() + 20);

        if (Game.layoutButtons) {
            if (left != null) {
                // Buttons share one row 50 above the bottom: the left one left of center, the right
                // one right of center, the center one centered.
                this.leftCommand.x = (Game.screenWidth / 2) - 68 - 5;
                this.leftCommand.y = Game.screenHeight - 50;
            }
            if (right != null) {
                this.rightCommand.x = (Game.screenWidth / 2) + 5;
                this.rightCommand.y = Game.screenHeight - 50;
            }
            if (center != null) {
                this.centerCommand.x = (Game.screenWidth / 2) - 35;
                this.centerCommand.y = Game.screenHeight - 50;
            }
        }

        // Clears the icon flag, which setText leaves unchanged.
        this.showIcon = false;
    }

    @Override
    public void render(ScaledCanvas g) {
        g.fillRect(0, 0, Game.screenWidth, Game.screenHeight);

        if (Overlay.hidden)
            return;


        // Whatever the height, the box bottom stays 38 above the screen bottom.
        int boxY = Game.screenHeight - this.boxHeight - 38;


        Game.panel.paintFramedPanel(this.margin, boxY, Game.screenWidth - this.margin * 2, this.boxHeight, g);


        // Centers the text block in the box: screenHeight 320 with three 16-high lines gives boxY
        // 202 and a first line at y 216.
        int y = (this.boxHeight - (this.lines.length * Font.metrics.getTextHeight())) / 2 + boxY - 2;

        if (this.showIcon) {
            // With the icon, the text moves down 8 and the icon is drawn 12 above the first line,
            // at the same x as the text.
            y += 8;
            Game.drawIcon(Game.iconX, y - 12, g);
        }


        for (int aline = 0; aline < this.lines.length; aline++) {
            Font.painter.drawText(g, this.lines[aline], Game.iconX, y, 2);

            y += Font.metrics.getTextHeight();
        }

        // The superclass paints last, over the box.
        super.render(g);
    }

    @Override
    public void handleSoftKeys() {
        super.handleSoftKeys();
    }
}
