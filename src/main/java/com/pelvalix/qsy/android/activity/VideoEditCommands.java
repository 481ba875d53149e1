/*
 * Runs ffmpeg-style argument lists through the inherited VideoEditor to reverse, cut, change the
 * speed of, overlay an image on, crop and recompress videos. The editing methods first delete any
 * file at destPath, return success as a boolean, and delete the output after a failed run.
 * cutVideo, executeCommand and changeSpeed pass a complete array that includes the output path
 * straight to executeVideoEditor. reverseVideo, overlayImage, cropVideo and compressVideo build a
 * list without the output path and hand it to executeWithFallback, which retries with other
 * decoder and encoder choices. That method reads inherited encoder settings, so compressVideo sets
 * the bitrate before calling it.
 */
package com.pelvalix.qsy.android.activity;

import com.lansosdk.videoeditor.LanSongFileUtil;
import com.lansosdk.videoeditor.MediaInfo;
import com.lansosdk.videoeditor.VideoEditor;
import com.pelvalix.qsy.android.util.DebugLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VideoEditCommands extends VideoEditor { 
	/**
	 * 视频逆序播放
	 * @param videoSrc  视频源
	 * @param destPath  输出文件的路径
	 * @return 成功或失败
	 */
	public boolean reverseVideo(String videoSrc, String destPath) {
		File file = new File(destPath);
		if (file.exists()) {
			file.delete();
		}
		List<String> cmds = new ArrayList<>();
		// Placed before -i, this pair picks the input decoder; executeWithFallback strips exactly
		// this pair when software decoding is needed.
		cmds.add("-vcodec");
		cmds.add("lansoh264_dec");
		cmds.add("-i");
		cmds.add(videoSrc);
		cmds.add("-vf");
		cmds.add("reverse");
		cmds.add("-af");
		cmds.add("areverse");
		return executeWithFallback(cmds, destPath);
	}

	/**
	 * 视频剪切
	 * @param videoSrc 源视频文件
	 * @param startTimeS 开始时间,单位秒
	 * @param durationS  截取的时长,单位秒
	 * @param destPath 剪切后的输出视频文件
	 * @return 成功或失败
	 */
	public boolean cutVideo(String videoSrc, float startTimeS, float durationS, String destPath) {
		File file = new File(destPath);
		if (file.exists()) {
			file.delete();
		}
		List<String> cmds = new ArrayList<>();
		// With -ss before -i, the seek applies to the input: startTimeS 2.5 and durationS 10 give
		// '-ss 2.5' and '-t 10.0', copying the streams from 2.5 s for 10 s.
		cmds.add("-ss");
		cmds.add(String.valueOf(startTimeS));
		cmds.add("-i");
		cmds.add(videoSrc);
		cmds.add("-t");
		cmds.add(String.valueOf(durationS));
		cmds.add("-vcodec");
		cmds.add("copy");
		cmds.add("-acodec");
		cmds.add("copy");
		cmds.add("-y");
		cmds.add(destPath);
		String[] commands = new String[cmds.size()];
		for (int i = 0; i < cmds.size(); i++) {
			commands[i] = cmds.get(i);
		}
		// A result of 0 counts as success; any other result deletes the partial output.
		int result = executeVideoEditor(commands);
		if (result == 0) {
			return true;
		} else {
			LanSongFileUtil.deleteFile(destPath);
		}
		return false;
	}

	/**
	 * 直接执行相应的命令.
	 * @param commands 要执行的命令
	 * @param destPath 输出文件的路径
	 * @return 成功或失败
     */
	public boolean executeCommand(String[] commands,String destPath) {
		// The array must name destPath itself; here destPath only decides which file is cleared
		// before the run and deleted after a failed one.
		File file = new File(destPath);
		if (file.exists()) {//如果存在删除这个文件.
			file.delete();
		}
		int result = executeVideoEditor(commands);
		if (result == 0) {
			return true;
		} else {
			LanSongFileUtil.deleteFile(destPath);
		}
		return false;
	}

	/**
	 * 变速处理,(也即是快放,慢放, )
	 * @param videoSrc  源视频文件
	 * @param destPath  结果文件
	 * @param audioTempo 速度
	 * @return 成功或失败
     */
	public boolean changeSpeed(String videoSrc, String destPath, float audioTempo) {
		File file = new File(destPath);
		if (file.exists()) {
			file.delete();
		}
		// Video timestamps scale by the inverse of the tempo: audioTempo 2.0 gives setpts 0.5 and
		// '[0:v]setpts=0.500000*PTS[v];[0:a]atempo=2.000000[a]'. Locale.US keeps '.' as the
		// decimal separator.
		float setpts = 1.0f/audioTempo;
		String filter = String.format(Locale.US,
				"[0:v]setpts=%f*PTS[v];[0:a]atempo=%f[a]", setpts, audioTempo);
		String[] commands = {"-i", videoSrc, "-filter_complex", filter, "-map", "[v]", "-map", "[a]", destPath};
		int result = executeVideoEditor(commands);
		if (result == 0) {
			return true;
		} else {
			LanSongFileUtil.deleteFile(destPath);
		}
		return false;
	}

	/**
	 * 在视频上增加一个水印图片
	 * @param videoSrc  源视频
	 * @param destPath  结果文件
	 * @param imgFile   增加的图片文件
	 * @param locationX 在视频中的x坐标
	 * @param locationY 在视频中的y坐标
     * @return  成功或失败
     */
	public boolean overlayImage(String videoSrc, String destPath, String imgFile, int locationX, int locationY) {
		File file = new File(destPath);
		if (file.exists()) {
			file.delete();
		}
		// The image, as the second input, has its top-left corner placed at (locationX,
		// locationY); 10 and 20 give 'overlay=10:20'.
		String filter = String.format(Locale.US, "overlay=%d:%d", locationX, locationY);
		List<String> cmds = new ArrayList<>();
		cmds.add("-vcodec");
		cmds.add("lansoh264_dec");
		cmds.add("-i");
		cmds.add(videoSrc);
		cmds.add("-i");
		cmds.add(imgFile);
		cmds.add("-filter_complex");
		cmds.add(filter);
		cmds.add("-acodec");
		cmds.add("copy");
		return executeWithFallback(cmds, destPath);
	}

	/**
	 * 视频裁切操作
	 * @param videoSrc  源视频文件
	 * @param destPath  结果文件
	 * @param width     宽
	 * @param height    高
	 * @param locationX 开始坐标X
	 * @param locationY 开始坐标y
	 * @return 返回成功或失败
     */
	public boolean cropVideo(String videoSrc, String destPath, int width, int height, int locationX, int locationY) {
		//如果是麒麟硬件,尺寸要宽和高必须是16的倍数.
		if(isQiLinSoc()) {
			width = make16Before(width);
			height = make16Before(height);
		}
		File file = new File(destPath);
		if (file.exists()) {
			file.delete();
		}
		// Keeps a width by height area starting at (locationX, locationY): 640, 360, 0, 60 give
		// 'crop=640:360:0:60'.
		String filter = String.format(Locale.US,
									"crop=%d:%d:%d:%d", width, height, locationX, locationY);
		List<String> cmds = new ArrayList<>();
		cmds.add("-vcodec");
		cmds.add("lansoh264_dec");
		cmds.add("-i");
		cmds.add(videoSrc);
		cmds.add("-vf");
		cmds.add(filter);
		cmds.add("-acodec");
		cmds.add("copy");
		return executeWithFallback(cmds, destPath);
	}

	/**
	 * 压缩操作
	 * @param videoSrc    源视频文件
	 * @param destPath    目标文件
	 * @param compressLevel 压缩级别: 1为原码率的0.3倍, 2为0.5倍, 其他为0.7倍
     * @return 返回成功或失败.
     */
	public boolean compressVideo(String videoSrc, String destPath, int compressLevel) {
		File file = new File(destPath);
		if (file.exists()) {
			file.delete();
		}
		// If prepare fails, false is returned with no command run, and destPath has already been
		// deleted.
		MediaInfo info = new MediaInfo(videoSrc);
		if (info.prepare()) {
			float scale;
			if (compressLevel == 1) {
				scale = 0.3f;
			} else if (compressLevel == 2) {
				scale = 0.5f;
			} else {
				scale = 0.7f;
			}
			// A vBitRate of 2,000,000 gives 600,000 at level 1, 1,000,000 at level 2 and 1,400,000
			// for any other level; the cast drops fractions.
			int formatRate = (int) (info.vBitRate * scale);
			// Must come before executeWithFallback, which reads encodeBitRate once at its start
			// and uses it for every attempt.
			setEncodeBitRate(formatRate);
			List<String> cmds = new ArrayList<>();
			cmds.add("-vcodec");
			cmds.add("lansoh264_dec");
			cmds.add("-i");
			cmds.add(videoSrc);
			cmds.add("-acodec");
			cmds.add("copy");
			return executeWithFallback(cmds, destPath);
		}
		return false;
	}
	/**
	 * 带有自动回滚的执行方法;
	 * 执行顺序为: 硬件解码 + 硬件编码--> 硬件解码 + 软编码 --> 软解码+软编码
	 * 如果去掉一个硬编码方式,则执行顺序将越少.
	 * @param cmds 要执行的命令
	 * @param destPath 输出文件的路径
	 * @return 成功或失败
	 */
	public boolean executeWithFallback(List<String> cmds, String destPath) {
		int rate = this.encodeBitRate>0?this.encodeBitRate:0;
		if(getLanSongSDKType()!=0 && getLanSongSDKType()==1){
			DebugLog.debug("这是我们的演示Demo,内部的视频处理有硬件编码加速功能.");
		}
		// The list is changed in place, so the caller's list loses the pair too. For [-vcodec,
		// lansoh264_dec, -i, src, ...] the match is at i = 1, and two removals at index 0 leave
		// [-i, src, ...]; a match at index 0 removes nothing.
		if(isForceSoftWareDecoder || checkSoftDecoder()){//需要软解码时,去掉硬解码参数.
			for(int i=0;i<cmds.size();i++) {
				if("lansoh264_dec".equals(cmds.get(i))){
					if(i>0){
						cmds.remove(i-1);
						cmds.remove(i-1);	
					}
					break;	
				}
			}
		}
		int result = 0;
		// Forced hardware encoding gets one attempt here with no software-encode retry; the final
		// stage below still runs if it fails.
		if (isForceHWEncoder) { // 强制硬编
			DebugLog.debug("开始处理:硬解码+ 硬编码....");
			result = executeWithEncoder(cmds, rate, destPath, true);
		}else if (!isForceSoftWareEncoder && !checkSoftEncoder()) {// 如果没有强制软编码
			DebugLog.debug("开始处理:硬解码+ 硬编码....");
			result = executeWithEncoder(cmds, rate, destPath, true);// 默认为硬编码
			if (result != 0) {
				DebugLog.debug("开始处理:硬解码+ 软编码....");
				result = executeWithEncoder(cmds, rate, destPath, false);// 做一次软编码
			}
		} else {
			DebugLog.debug("开始处理:硬解码+ 软编码....");
			result = executeWithEncoder(cmds, rate, destPath, false);// 直接做软编
		}
		// 前面的执行失败时,去掉硬解码参数,用软解码+软编码再执行一次
		if (result != 0) {
			// If the pair was already removed above, this loop finds nothing and the list is
			// reused as it is.
			for(int i=0;i<cmds.size();i++) {
				if("lansoh264_dec".equals(cmds.get(i))){
					if(i>0){
						cmds.remove(i-1);
						cmds.remove(i-1);	
					}
					break;	
				}
			}
			sendEncoderEnchange();//通知编码方式已经切换.
			DebugLog.debug("开始处理:软解码+ 软编码....");
			result = executeWithEncoder(cmds, rate, destPath, false);
		}
		if (result != 0) {
			LanSongFileUtil.deleteFile(destPath);
		} else {
			return true;
		}
		return false;
	}
	
}
