/*
 * Plays sound effects and music from bundled assets through static arrays indexed by number.
 * loadAll sizes the arrays from the lengths of its two input arrays, without reading their values,
 * and loads entry i from the file named i. Each effect gets its own single-stream SoundPool and
 * each track its own prepared MediaPlayer. setAssets must run before loadAll because both loaders
 * open files through assets. The play, pause, resume and volume calls then address a pool or
 * player by that same index.
 */
package app.render;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import game.entity.MathUtil;

import java.io.IOException;

public class SoundManager {
	private static final int MAX_SOUNDS = 10;
	public static AssetManager assets;
	/**
	 * soundPools[i] and soundIds[i] belong together: playSound passes the id returned by loading
	 * into pool i back to pool i.
	 */
	public static SoundPool[] soundPools;
	public static MediaPlayer[] musicPlayers;
	/**
	 * resumeMusic resumes a track only when this is above 0.
	 */
	public static int soundVolume = 0;
	/**
	 * Blocks playSound only; the music calls ignore it.
	 */
	public static boolean muted = false;
	public static boolean soundDisabled;
	public static int[] soundIds;
	
	public static void setAssets(final AssetManager assets) {
		SoundManager.assets = assets;
	}
	
	public static void loadAll(final int[] arrayOfMusic, final int[] arrayOfSound) {
		if(arrayOfMusic != null) {
			musicPlayers = new MediaPlayer[arrayOfMusic.length];
			for(int i = 0; i < musicPlayers.length; ++i) {
				musicPlayers[i] = loadMusic(String.valueOf(i));
			}
		}
		if(arrayOfSound != null) {
			soundIds = new int[arrayOfSound.length];
			soundPools = new SoundPool[arrayOfSound.length];
			for(int i = 0; i < soundPools.length; ++i) {
				soundPools[i] = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
				soundPools[i].setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
					@Override
					public void onLoadComplete(final SoundPool soundPool, final int sampleId, final int status) {
					}
				});
				SoundManager.soundIds[i] = loadSound(i, String.valueOf(i));
			}
		}
		 System.gc();
	}
	
	/**
	 * Tries a .wav file, then .mp3. If the fallback also fails, the IOException is caught and -1
	 * is returned as the id. The pool at index must already exist.
	 */
	public static int loadSound(final int index, final String soundName) {
		int soundId = -1;
		try {
			AssetFileDescriptor fd;
			try {
				fd = SoundManager.assets.openFd("sound/" + soundName + ".wav");
			} catch (Exception e) {
				fd = SoundManager.assets.openFd("sound/" + soundName + ".mp3");
			}
			MathUtil.log("load am thanh thanh cong");
			soundId = soundPools[index].load(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength(), 0);
		}catch(IOException e) {
			System.out.println("tieng dong loi: " + soundName);
		}
		return soundId;
	}
	
	 /**
	  * Tries .mp3 first, then .wav. On an IOException the player is still returned, unprepared, so
	  * callers get an object either way.
	  */
	 public static MediaPlayer loadMusic(final String musicName) {
		 final MediaPlayer musicPlayer = new MediaPlayer();
		 try {
			 AssetFileDescriptor fd;
			 try {
				 fd = SoundManager.assets.openFd("music/" + musicName + ".mp3");
			 }catch(Exception e){
				 fd = SoundManager.assets.openFd("music/" + musicName + ".wav");
			 }
			 musicPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
			 musicPlayer.prepare();
        }catch(IOException e){
        	System.out.println("am thanh loi: " + musicName);
        	e.printStackTrace();
        }finally {
        	System.gc();
        }
		return musicPlayer;
	 }
	 
	 public static void playSound(final int soundIndex, final float volume) {
		 if(soundPools != null && !muted) {
			 try {
				 SoundManager.soundPools[soundIndex].play(SoundManager.soundIds[soundIndex], volume, volume, 0, 0, 1.0f);
			 }catch (IllegalStateException e){
				e.printStackTrace();
			}
		 }
	 }
	 
	  /**
	   * Pauses every track that is playing, so starting one track silences the others. It then
	   * restarts the chosen track from position 0 with the given volume and looping.
	   */
	  public static void playMusic(final int soundIndex, final float volume, final boolean looping) {
		  final MediaPlayer[] musicPlayers = SoundManager.musicPlayers;
	      if (musicPlayers != null) {
	          for (int n = 0; n < musicPlayers.length; ++n) {
	              if (musicPlayers[n] != null && musicPlayers[n].isPlaying()) {
	                  musicPlayers[n].pause();
	              }
	          }
	      }
	      try {
	    	  SoundManager.musicPlayers[soundIndex].setVolume(volume, volume);
	    	  SoundManager.musicPlayers[soundIndex].setLooping(looping);
	    	  SoundManager.musicPlayers[soundIndex].seekTo(0);
	    	  SoundManager.musicPlayers[soundIndex].start();
	      }catch (IllegalStateException e){
	    	  e.printStackTrace();
	      }
	  }
	  
	  public static void pauseMusic(final int soundIndex) {
	        if (SoundManager.musicPlayers[soundIndex] != null && SoundManager.musicPlayers[soundIndex].isPlaying()) {
	        	SoundManager.musicPlayers[soundIndex].pause();
	        }
	    }
	    
	    public static void resumeMusic(final int soundIndex) {
	        // Resumes only a track paused partway through: its position must be above 0 and below
	        // 33332, and soundVolume must be above 0.
	        if (SoundManager.musicPlayers[soundIndex] != null && SoundManager.musicPlayers[soundIndex].getCurrentPosition() != 0 && SoundManager.musicPlayers[soundIndex].getCurrentPosition() < 33332 && soundVolume > 0) {
	        	SoundManager.musicPlayers[soundIndex].start();
	        }
	    }
	    
	    /**
	     * Seeks each player to its current position and starts it, three times per player. Every
	     * entry is used without a null check, so loadAll must have loaded music and releaseAll
	     * must not have run.
	     */
	    public static void resumeAll() {
	        for (int i = 0; i < SoundManager.musicPlayers.length; ++i) {
	            for (int k = 0; k < 3; ++k) {
	                final int currentPosition = SoundManager.musicPlayers[i].getCurrentPosition();
	                SoundManager.musicPlayers[i].seekTo(currentPosition);
	                SoundManager.musicPlayers[i].start();
	            }
	        }
	    }
	    
	    public static void releaseAll() {
			// musicPlayers must already be set by loadAll. Released entries become null, so a
			// second call skips them.
			for (int i = 0; i < musicPlayers.length; i++) {
				if (musicPlayers[i] != null) {
					musicPlayers[i].release();
					musicPlayers[i] = null;
				}
			}
			System.gc();
		}
	    
	    public static void stopAll() {
	        // Both arrays are null-checked, so this can run before loadAll.
	        if (musicPlayers != null) {
	            for (int i = 0; i < SoundManager.musicPlayers.length; ++i) {
	                if (SoundManager.musicPlayers[i] != null && SoundManager.musicPlayers[i].isPlaying()) {
	                	SoundManager.musicPlayers[i].pause();
	                }
	            }
	        }
	        if (SoundManager.soundPools != null) {
	            for (int i = 0; i < SoundManager.soundPools.length; ++i) {
	                if (SoundManager.soundPools[i] != null) {
	                	SoundManager.soundPools[i].stop(SoundManager.soundVolume);
	                }
	            }
	        }
	        System.gc();
	    }
	    
	    public static void setMusicVolume(final int musicIndex, final int n, final int level) {
	        // Sets volume to 1 - log10(10 - level): level 0 gives 0, level 5 about 0.30 and level
	        // 9 gives 1, so levels 0 to 9 span MediaPlayer's 0..1 volume range.
	        final double v = 1.0 - Math.log(10 - level) / Math.log(10.0);
	        if (SoundManager.musicPlayers[musicIndex] != null) {
	        	SoundManager.musicPlayers[musicIndex].setVolume((float)v, (float)v);
	        }
	    }
}
