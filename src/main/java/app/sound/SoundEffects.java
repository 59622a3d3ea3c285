/*
 * Plays the game's sound effects and looping music through SoundManager by fixed slot numbers, and
 * keeps the menu's sound, language and voice labels in step. Each effect play adds one to
 * burstCount, and tickDelay uses that count to mute SoundManager for a short spell after a burst
 * of plays. toggleSound, releaseSounds and resumeSounds turn sound on and off: releasing nulls
 * SoundManager's pools and players, and the null checks in the music methods and in resumeSounds
 * depend on that. The instance is created lazily and shared through getInstance.
 */
package app.sound;

import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import game2.Strings;

import game.entity.Config;
import game.entity.Fighter;
import game.entity.Labels;
import game.entity.MathUtil;
import game.entity.Tracks;

import game3.Game;

import app.render.NetworkClient;
import app.render.Preferences;
import app.render.SoundManager;

/**
 * Plays game sounds through SoundManager and counts each play in burstCount so tickDelay can
 * throttle bursts.
 */
public class SoundEffects {

    /**
     * tickDelay mutes once burstCount reaches this value and unmutes once it reaches twice this
     * value (20), then starts the count again from zero.
     */
    private static final int BURST_LIMIT = 10;

    public static boolean soundEnabled = true;
    public static MediaPlayer[] mediaPlayers;
    public static SoundPool[] soundPools;
    public static int[] soundIds;

    /**
     * Created on first use by getInstance; toggleSound reaches the sounds through it.
     */
    public static SoundEffects instance;
    public static int playCount = 0;
    /**
     * Only tickDelay resets this; every effect play and every muted tick add one to it.
     */
    public int burstCount = 0;

    public boolean soundMuted;
    

    /**
     * The first three numbers index SoundManager.musicPlayers and are the first array passed to
     * loadAll, so they count from 0 separately from the effect slots below.
     */
    public static int airSound = 0;
    public static int ambientSound = 1;
    public static int rumbleSound = 2;
    /**
     * Effect slot numbers start again at 0 and follow the order of the second array in initSounds.
     */
    public static int clickSound = 0;
    public static int stepSound = 1;
    public static int hitSoundA = 2;
    public static int hitSoundB = 3;
    public static int chimeSound = 4;
    public static int coinSound = 5;
    public static int jumpSound = 6;
    public static int boomSound = 7;
    public static int splashSound = 8;
    public static int thudSound = 9;
    public static int hitSoundC = 10;
    public static int rollSound = 11;
    public static int landSound = 12;
    public static int crashSound = 13;
    public static int warnSound = 14;
    public static int selectSound = 15;
    public static int tickSound = 16;
    public static int alarmSound = 17;
    public static int fanfareSound = 18;
    public static int bigBoomSound = 19;
    public static int pressSound = 20;
    public static int confirmSound = 21;
    public static int victorySound = 22;
    public static int dropSound = 23;
    public static int pulseSound = 24;
    public static int bumpSound = 25;
    public static int swooshSound = 26;
    public static int flipSound = 27;

    @SuppressLint("NewApi")
    public static void loadAssets(AssetManager am) {
        SoundManager.setAssets(am);
    }

    public static SoundEffects getInstance() {
        if (instance == null)
            instance = new SoundEffects();
        return instance;
    }

    /**
     * Passes the music slots first and the effect slots second; toggleSound and resumeSounds call
     * this to rebuild SoundManager's pools and players after releaseSounds has nulled them.
     */
    public void initSounds(int v) {

        SoundManager.loadAll(
                new int[]{airSound, ambientSound, rumbleSound},
                new int[]{clickSound, stepSound, hitSoundA, hitSoundB, chimeSound,
                        coinSound, jumpSound, boomSound, splashSound,
                        thudSound, hitSoundC, jumpSound, landSound,
                        crashSound, warnSound, selectSound, tickSound,
                        alarmSound, fanfareSound, bigBoomSound, pressSound,
                        confirmSound, victorySound, dropSound, pulseSound,
                        bumpSound, swooshSound, flipSound});

    }

    /**
     * With voice enabled the list ends with voiceNine (nine entries), otherwise with voiceEight
     * (eight); if the fighter canMove, voiceExtra goes in at index 2 and pushes the later entries
     * back, giving ten or nine entries.
     */
    public void setVoiceStrings() {
        if (Game.menu.voiceEnabled) {
            Labels.voiceLabels = new String[]{Strings.voiceOne, Strings.voiceTwo, Strings.voiceThree, Strings.voiceFour,
                    Strings.voiceFive, Strings.voiceSix, Strings.voiceSeven, Strings.voiceEight, Strings.voiceNine};

            if (Fighter.getInstance().canMove) {
                Labels.voiceLabels = new String[]{Strings.voiceOne, Strings.voiceTwo, Strings.voiceExtra, Strings.voiceThree, Strings.voiceFour,
                        Strings.voiceFive, Strings.voiceSix, Strings.voiceSeven, Strings.voiceEight, Strings.voiceNine};
            }

        } else {
            Labels.voiceLabels = new String[]{Strings.voiceOne, Strings.voiceTwo, Strings.voiceThree, Strings.voiceFour,
                    Strings.voiceFive, Strings.voiceSix, Strings.voiceSeven, Strings.voiceEight};

            if (Fighter.getInstance().canMove) {
                Labels.voiceLabels = new String[]{Strings.voiceOne, Strings.voiceTwo, Strings.voiceExtra, Strings.voiceThree, Strings.voiceFour,
                        Strings.voiceFive, Strings.voiceSix, Strings.voiceSeven, Strings.voiceEight};
            }
        }
    }

    /**
     * Like each play method below, this adds to burstCount whether or not SoundManager is muted or
     * disabled, because the count is taken unconditionally after playSound.
     */
    public void playPressSound() {
        SoundManager.playSound(pressSound, 0.5f);
        burstCount++;
    }

    /**
     * Does nothing when the pools have been released, and then it does not count either; a random
     * value of 0 picks hitSoundB or hitSoundA, and any other value picks hitSoundC or thudSound.
     */
    public void playRandomHit(boolean impact, float x) {

        if (SoundManager.soundPools != null) {

            int v = MathUtil.random(0, 3);

            if (impact)
                SoundManager.playSound((v == 0) ? hitSoundB : hitSoundC, 0.1f);
            else
                SoundManager.playSound((v == 0) ? hitSoundA : thudSound, 0.1f);
            burstCount++;
        }
    }

    public void playConfirmSound() {
        SoundManager.playSound(confirmSound, 0.5f);
        burstCount++;
    }

    public void startAmbientLoop() {
        // This checks only that the players exist; it calls playMusic to loop at volume 0.3 even
        // if ambient is already playing.
        if (SoundManager.musicPlayers != null) {
            SoundManager.playMusic(ambientSound, 0.3f, true);
        }
    }

    public void playVictoryShort() {
        SoundManager.playSound(flipSound, 0.3f);
        burstCount++;
    }

    public void playDropSound() {
        SoundManager.playSound(dropSound, 0.2f);
        burstCount++;
    }


    public void playJumpSound() {
        SoundManager.playSound(clickSound, 0.3f);
        burstCount++;
    }


    /**
     * The label, the load or release, and the stored "isPlaySound" value of 1 or 0 all follow from
     * the newly flipped Game.soundOn.
     */
    public void toggleSound() {
        Game.soundOn = !Game.soundOn;
        if (Game.soundOn) {
            Labels.optionLabels[0] = Strings.soundOn;
            SoundEffects.getInstance().initSounds(Tracks.version);
            Preferences.putInt("isPlaySound", 1);
        } else {
            Labels.optionLabels[0] = Strings.soundOff;
            SoundEffects.getInstance().releaseSounds();
            Preferences.putInt("isPlaySound", 0);
        }
    }

    // Mutes for a while once many sounds have been played, then resets the counter
    public void tickDelay() {

        // Example: with burstCount at 10, this tick mutes and the block below raises it to 11;
        // with no further plays, the tenth tick including this one reaches 20, so the counter goes
        // to 0 and sound comes back.
        if (burstCount >= BURST_LIMIT && !SoundManager.muted)
            SoundManager.muted = true;
        // While muted, burstCount grows here on every tick as well as from any play calls, so
        // the quiet spell can end sooner than 10 ticks.
        if (SoundManager.muted) {
            burstCount++;
            if (burstCount >= (BURST_LIMIT * 2)) {
                burstCount = 0;
                SoundManager.muted = false;
            }
        }
    }

    /**
     * soundDisabled is set before stopping and releasing; the arrays are nulled last so that the
     * null guards elsewhere skip the released players and resumeSounds knows it must reload.
     */
    public void releaseSounds() {
        SoundManager.soundDisabled = true;
        SoundManager.stopAll();
        SoundManager.releaseAll();
        SoundManager.soundPools = null;
        SoundManager.musicPlayers = null;

    }

    /**
     * Reloads if either array is missing, then re-enables sound; if both are still present, only
     * the disabled flag is cleared.
     */
    public void resumeSounds() {

        if (SoundManager.soundPools == null || SoundManager.musicPlayers == null)
            initSounds(0);
        SoundManager.soundDisabled = false;
    }

    public void playBumpSound() {
        SoundManager.playSound(bumpSound, 0.5f);
        burstCount++;
    }

    public void playCoinSound() {
        SoundManager.playSound(alarmSound, 0.5f);
        burstCount++;
    }

    public void playChime() {
        SoundManager.playSound(alarmSound, 0.5f);
        burstCount++;
    }

    public void playBigBoom() {
        SoundManager.playSound(bigBoomSound, 1.0f);
        burstCount++;
    }

    public void playBoomSound() {
        SoundManager.playSound(selectSound, 0.3f);
        burstCount++;
    }

    public void playSwoosh() {
        SoundManager.playSound(swooshSound, 0.3f);
        burstCount++;
    }

    public void playThudSound() {
        SoundManager.playSound(tickSound, 0.3f);
        burstCount++;
    }

    public void playPowerSound(int weapon) {
        int v;
        switch (weapon) {
            // Weapon 13 plays warnSound and every other value plays tickSound.
            case 13:
                v = warnSound;
                break;
            default:
                v = tickSound;
        }
        SoundManager.playSound(v, 0.2f);
        burstCount++;
    }


    public void playStepSound(float volume) {

        // Plays only on frames whose count is a multiple of 8 (0, 8, 16, ...), so a call made
        // every frame sounds once every eight frames at the volume given.
        if (Game.frameCount % 8 == 0) {
            SoundManager.playSound(stepSound, volume);
            burstCount++;
        }
    }

    public void playPulseSound(float rate) {
        // Uses the same every-eighth-frame gate as playStepSound, at a fixed volume of 0.2.
        if (Game.frameCount % 8 == 0) {
            SoundManager.playSound(pulseSound, 0.2f);
            burstCount++;
        }
    }

    public void playTickSound() {
        SoundManager.playSound(stepSound, 0.2f);
        burstCount++;
    }

    public void playTockSound() {
        SoundManager.playSound(stepSound, 0.2f);
        burstCount++;
    }

    public void playLandSound() {
        SoundManager.playSound(jumpSound, 0.5f);
        burstCount++;
    }

    public void playRollSound() {
        SoundManager.playSound(boomSound, 0.5f);
        burstCount++;
    }

    public void playSplashSound() {
        SoundManager.playSound(splashSound, 0.5f);
        burstCount++;
    }

    public void pauseAmbientLoop() {
        // Pauses only a player that is playing, so the call is harmless after release or when
        // ambient is already stopped.
        if (SoundManager.musicPlayers != null && SoundManager.musicPlayers[ambientSound].isPlaying())
            SoundManager.musicPlayers[ambientSound].pause();
    }

    public void playWarnSound() {
        SoundManager.playSound(chimeSound, 0.2f);
        burstCount++;
    }

    public void doNothing() {
    }

    public void playCrashSound() {
        SoundManager.playSound(boomSound, 0.5f);
        burstCount++;
    }

    public void playFanfare() {
        SoundManager.playSound(rollSound, 0.5f);
        burstCount++;
    }

    public void playAlarmSound() {
        SoundManager.playSound(landSound, 0.5f);
        burstCount++;
    }

    public void playFlipSound() {
        SoundManager.playSound(crashSound, 0.5f);
        burstCount++;
    }

    public void playVictorySound() {
        SoundManager.playSound(victorySound, 0.5f);
        burstCount++;
    }

    public void startRumbleLoop() {
        // Checking isPlaying first means repeated calls leave a running loop alone instead of
        // restarting it.
        if (SoundManager.musicPlayers != null && !SoundManager.musicPlayers[rumbleSound].isPlaying())
            SoundManager.playMusic(rumbleSound, 0.5f, true);
    }


    public void pauseRumbleLoop() {
        if (SoundManager.musicPlayers != null && SoundManager.musicPlayers[rumbleSound].isPlaying())
            SoundManager.musicPlayers[rumbleSound].pause();
    }

    /**
     * Returns false after releaseSounds, because the players are null then.
     */
    public boolean isAmbientPlaying() {
        if (SoundManager.musicPlayers != null && SoundManager.musicPlayers[ambientSound].isPlaying())
            return true;
        else return false;
    }

    public boolean isAirPlaying() {
        if (SoundManager.musicPlayers != null && SoundManager.musicPlayers[airSound].isPlaying())
            return true;
        else return false;
    }


    public void playAirSound() {
        MathUtil.log("play air");
        // Starts the air track once, without looping, and only if it is not already playing.
        if (SoundManager.musicPlayers != null && !SoundManager.musicPlayers[airSound].isPlaying())
            SoundManager.playMusic(airSound, 0.3f, false);
    }

    public void pauseAirSound() {

        if (SoundManager.musicPlayers != null && SoundManager.musicPlayers[airSound].isPlaying())
            SoundManager.musicPlayers[airSound].pause();
    }

    public void resumeAirSound() {

        // Calls start on the MediaPlayer directly rather than playMusic, so a paused track carries
        // on from where pauseAirSound stopped it.
        if (SoundManager.musicPlayers != null && !SoundManager.musicPlayers[airSound].isPlaying())
            SoundManager.musicPlayers[airSound].start();

    }

    public void stopAllSounds() {
        SoundManager.stopAll();
    }

    /**
     * Order matters: the world level is loaded and the menu is created if it is missing, and the
     * menu must be loaded before show is called.
     */
    public void initGameSounds() {
        NetworkClient.getMain().closeOnError();
        Game.world.loadLevel();
        if (Game.menu == null) {
            Game.menu = new GameMenu();
        }
        Game.menu.load();
        Game.menu.show();
    }

    /**
     * Config.language indexes Strings.languageNames directly, so it must lie within that array;
     * the sound label is picked from the current Game.soundOn.
     */
    public void updateMenuStrings() {
        // The first entry must remain the sound option, because toggleSound writes to index 0.
        // Index 1 names the current language (Config.language: 0 Vietnamese, 1 English, 2 Indonesian).
        Labels.optionLabels = new String[]{Game.soundOn ? Strings.soundOn : Strings.soundOff,
                Strings.languageNames[Config.language],
        };
    }
}
