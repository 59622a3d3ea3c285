/*
 * Static helpers shared across the client: they draw the floating effect texts held in Config's
 * parallel arrays, load images through a decrypting loader with a stored-bytes fallback, open
 * bundled assets, and drive the login flow. After a failed connection, handleLogin tries the two
 * server entries in ServerList in order. It saves each choice under "svselect", reconnects, and
 * shows the connect error once both entries have been tried. Otherwise handleLogin and
 * handleReconnect load a sprite set. They then either show the connect error when Platform is
 * offline, or request login and refresh the activity's views.
 */
package app.render;

import com.blue.dragonball.MainActivity;

import game2.SpriteSet;
import game2.Strings;

import game.entity.Config;
import game.entity.MathUtil;
import game.entity.ServerList;

import game.entity.ScreenManager;

import game3.Game;
import game3.GameMain;

import platform.Platform;

import app.sound.Font;
import app.sound.LoginTask;
import app.sound.XorAssetCipher;

import app.graphics.ImageBitmap;

import java.io.IOException;
import java.io.InputStream;

public class GameHelper {
  public static boolean ready;
  public static String sessionId;
  public static String sessionUser;
  public static boolean paused;
  public static String resourcePath;

  public static final int MODE_ONE = 1;
  public static final int MODE_TWO = 2;
  public static final int MODE_THREE = 3;
  public static final int MODE_FOUR = 4;
  public static final int MODE_FIVE = 5;
  public static final int MODE_SIX = 6;
  public static final int MODE_SEVEN = 7;

  public static void refreshMenu() {
    MainActivity.gameView.refreshMenu();
  }

  /**
   * Darkens a rectangle with black at alpha 90, widened by 10 units on the right. The canvas
   * multiplies by its scale, so w = 100 at scale 2 covers 220 pixels.
   */
  public static void fillShade(ScaledCanvas canvas, int x, int y, int w, int h) {
    canvas.fillRectAlpha(x, y, w + 10, h, 0x000000, 90);
  }

  public static int clientVariant = 7;

  public static void drawEffectTexts(ScaledCanvas canvas) {
    // There are five effect slots, and an id of -1 marks an empty slot. The style picks the font,
    // or a font plus a border font. A style with no branch draws nothing. Align 2 centres the
    // text on its x.
    for(int i = 0; i < 5; i++) {
      if(Config.effectIds[i] != -1) {
        // Slots whose position is off screen are skipped entirely, so their text costs no drawing.
        if(Game.isOnScreen(Config.effectX[i], Config.effectY[i])) {
          if(Config.effectStyles[i] == 0) {
            Font.baseFont.drawText(canvas, Config.effectTexts[i], Config.effectX[i], Config.effectY[i], 2);
          }
          else if(Config.effectStyles[i] == 1) {
            Font.accentFont.drawText(canvas, Config.effectTexts[i], Config.effectX[i], Config.effectY[i], 2);
          }
          else if(Config.effectStyles[i] == 2) {
            Font.highlightFont.drawText(canvas, Config.effectTexts[i], Config.effectX[i], Config.effectY[i], 2);
          }
          else if(Config.effectStyles[i] == 3) {
            // The last argument is the font used for the border around the text drawn by the first
            // font.
            Font.accentFont.drawStringBordered(canvas, Config.effectTexts[i], Config.effectX[i], Config.effectY[i], 2, Font.highlightFont);
          }
          else if(Config.effectStyles[i] == 8) {
            Font.outlinedFont.drawStringBordered(canvas, Config.effectTexts[i], Config.effectX[i], Config.effectY[i], 2, Font.borderFont);
          }
          else if(Config.effectStyles[i] == 4) {
            Font.shadowedFont.drawStringBordered(canvas, Config.effectTexts[i], Config.effectX[i], Config.effectY[i], 2, Font.shadowFont);
          }
          else if(Config.effectStyles[i] == 5) {
            Font.emphasisFont.drawText(canvas, Config.effectTexts[i], Config.effectX[i], Config.effectY[i], 2);
          }
          else if(Config.effectStyles[i] == 6) {
            Font.accentFont.drawStringBordered(canvas, Config.effectTexts[i], Config.effectX[i], Config.effectY[i], 2, Font.baseFont);
          }
          else if(Config.effectStyles[i] == 7) {
            Font.boldFont.drawStringBordered(canvas, Config.effectTexts[i], Config.effectX[i], Config.effectY[i], 2, Font.borderFont);
          }
          else if(Config.effectStyles[i] == 9) {
            Font.titleFont.drawStringBordered(canvas, Config.effectTexts[i], Config.effectX[i], Config.effectY[i], 2, Font.borderFont);
          }
          else if(Config.effectStyles[i] == 10) {
            Font.labelFont.drawStringBordered(canvas, Config.effectTexts[i], Config.effectX[i], Config.effectY[i], 2, Font.borderFont);
          }
        }
      }
    }
  }

  /**
   * Blocks the calling thread, polling Platform.busy once a second. An interrupt is only printed
   * and polling goes on, so only clearing the flag ends the loop.
   */
  public static void waitWhileBusy() {
    while(Platform.busy) {
      try {
        Thread.sleep(1000);
      }
      catch(InterruptedException ex) {
        ex.printStackTrace();
      }
    }
  }

  public static long now() {
    return System.currentTimeMillis();
  }

  public static void printLine(String msg) {
    System.out.println(msg);
  }

  public static void printError(String msg) {
    System.out.println("out loi " + msg);
  }

  public static void runGc() {
    System.gc();
  }

  public static void releaseResources() {
  }

  /**
   * Both views are refreshed only when the overlay exists; with a null overlay the game view is
   * not refreshed either.
   */
  public static void refreshMainActivity() {
    if(MainActivity.overlay != null) {
    	MainActivity.overlay.refresh();
    	MainActivity.gameView.refresh();
    }
  }

  /**
   * Asset paths are relative, so a leading slash is stripped first. On an IOException the trace is
   * printed and null is returned.
   */
  public static InputStream openAsset(String path) {
    InputStream input = null;
    try {
      input = MainActivity.assets.open(ImageBitmap.stripLeadingSlash(path));
    } catch(IOException ex) {
      ex.printStackTrace();
      return input;
    }
    return input;
  }

  /**
   * Tries the decrypting loader first. Only when that yields null does it read stored bytes whose
   * key is "x" plus the scale plus the last piece that MathUtil.split leaves from the scaled path;
   * absent bytes also give null.
   */
  public static ImageBitmap loadImage(String path) {
    String scaledPath = "/x" + ScaledCanvas.scale + path;
    MathUtil.log("path load rms= " + path);
    ImageBitmap img = XorAssetCipher.loadDecrypted(path);
    if(img == null) {
      String[] parts = MathUtil.split(MathUtil.split(scaledPath, ".", 0)[0], "/", 0);
      byte[] bt = Preferences.load("x" + ScaledCanvas.scale + parts[parts.length - 1]);
      if(bt != null) {
        img = ImageBitmap.decodeBytes(bt, 0, bt.length);
      }
    }
    return img;
  }

  /**
   * Same decrypting load as loadImage, but with no stored-bytes fallback, and any exception is
   * swallowed so the result is just null.
   */
  public static ImageBitmap loadImageQuiet(String path) {
    ImageBitmap img = null;
    try {
      img = XorAssetCipher.loadDecrypted(path);
    }
    catch(Exception ex) {
    }

    return img;
  }

  /**
   * Reads from the folder prefixed "/x" plus the current scale, so each scale has its own copy of
   * the image; any failure gives null.
   */
  public static ImageBitmap loadImageFromAssets(String path) {
    String scaledPath = "/x" + ScaledCanvas.scale + path;
    ImageBitmap img = null;
    try {
      img = ImageBitmap.loadAsset(scaledPath);
    }
    catch(Exception exc) {
    }

    return img;
  }

  public static void handleLogin(boolean primary) {
    // A failed connection first moves to server entry 0, then entry 1, and only when both are
    // marked tried does it show the error. Each switch updates the host, saves the index and
    // reconnects.
    if((Game.status.equals(ScreenManager.connectFailedStatus))) {
      if(ServerList.tried != null) {
        if(!ServerList.tried[0]) {
          ServerList.tried[0] = true;
          ServerList.selected = 0;
          GameMain.serverHost = ServerList.hosts[ServerList.selected];
          Preferences.putInt("svselect", ServerList.selected);
          Game.reconnect();
        }
        else {
          if(ServerList.tried[1]) {
            Game.showDialog(Strings.connectError, 8885, null);
          }
          else {
            ServerList.tried[1] = true;
            ServerList.selected = 1;
            GameMain.serverHost = ServerList.hosts[ServerList.selected];
            Preferences.putInt("svselect", ServerList.selected);
            Game.reconnect();
          }
        }
      }
      else {
        Game.showDialog(Strings.connectError, 8885, null);
      }
    }
    else {
      if(primary) {
        SpriteSet.primary().load();
      }
      else {
        SpriteSet.secondary().load();
      }

      // The sprite set is loaded before the offline check, so it is loaded even when the error
      // dialog follows.
      ServerList.connecting = false;
      if(Platform.offline) {
        Game.showDialog(Strings.connectError, 8885, null);
      }
      else {
        Game.loginRequested = true;
        LoginTask.done = false;
        // An existing login task is reused by just showing the main screen; only the first login
        // creates one and shows the loading dialog with the server host.
        if(Game.loginTask != null) {
          Game.mainScreen.show();
        }
        else {
          Game.loginTask = new LoginTask();
          Game.showDialog(Strings.loading + LoginTask.serverHost, 888395, null);
        }

        GameHelper.refreshMainActivity();
      }
    }
  }

  /**
   * Unlike handleLogin, this does not check for a failed connection. It sets loginRequested before
   * the offline check, so the flag stays set even when the error is shown.
   */
  public static void handleReconnect(boolean primary) {
    Game.loginRequested = true;
    if(primary) {
      SpriteSet.primary().load();
    }
    else {
      SpriteSet.secondary().load();
    }

    if(Platform.offline) {
      Game.showDialog(Strings.connectError, 8885, null);
    }
    else {
      Game.showMessage(Strings.logging);
      Game.mainScreen.show();
      GameHelper.refreshMainActivity();
    }
  }

  public static void openWebsite() {
    GameMain.instance.openUrl("http://portal.example/");
  }

  public static void stopTasks() {}
  public static void stopTimers() {}
  public static void resetState() {}
  public static void clearCache() {}
  public static void clearSession() {}
  
}
