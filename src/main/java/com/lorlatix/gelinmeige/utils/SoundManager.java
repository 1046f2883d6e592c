/*
 * Plays one bundled sound clip through a SoundPool owned by a lazily created shared instance, at a
 * volume scaled to the current music stream level. getIntance builds the instance on its first
 * call, and cleanUp releases the pool and clears the shared instance, so the next getIntance
 * starts over. playSound must not be called on a kept reference after its cleanUp, because the
 * context and pool are then null.
 */
package com.lorlatix.gelinmeige.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.lorlatix.gelinmeige.R;

public class SoundManager  
{  
	
    private static SoundManager soundManager = null;
	private int soundId;  
    private SoundPool soundPool;  
    private Context context;  
      
    /**
     * Only the first caller's context is kept; later contexts are ignored until cleanUp runs.
     */
    public static SoundManager getIntance(Context context){
    	if(soundManager == null){
    		soundManager = new SoundManager(context);
    	}
    	return soundManager;
    }
    
    private SoundManager(Context context)  
    {  
       
        this.context = context;
        //传入最多播放音频数量,  
        soundPool = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);  
        //播放的音频资源 播放的优先级 
        soundId = soundPool.load(context, R.raw.music2, 1);  
    }

      
    public void playSound()  
    {     
        AudioManager mgr = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);  
        //返回当前AudioManager对象的音量值  
        float streamVolumeCurrent = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);  
        //返回当前AudioManager对象的最大音量值  
        float streamVolumeMax = mgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);  
        // Example: a current level of 6 out of a maximum of 15 gives a volume of 0.4 on both
        // channels.
        float volume = streamVolumeCurrent/streamVolumeMax;   
        //第一个参数为资源ID，第二个为左喇叭音量，第三个为右喇叭，第四个为流的优先级，  
        //第五个是否循环播放 0不循环，-1循环 ，第六个播放速度1为正常，最高为2  
        soundPool.play(soundId, volume, volume, 1, 0, 1);      
    }  
      
    /**
     * Releases the pool and drops the context and the instance; the next getIntance builds a new one.
     */
    public void cleanUp()  
    {  
        soundManager = null;
        context = null;  
        if(soundPool!=null){
	        soundPool.release();  
	        soundPool = null;  
        }
    }  
      
}
