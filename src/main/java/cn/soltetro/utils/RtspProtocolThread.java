/*
 * Runs one RTSP streaming session on the calling thread and returns a status code. It opens a TCP
 * connection, either directly or through an HTTP CONNECT tunnel to a configured proxy, sends
 * OPTIONS, and lets the reply pick one of two handshakes. If the reply carries a RealChallenge1
 * header, the session uses a challenge-response SETUP, a stream subscription and the engine's RA
 * decoder. Otherwise it runs DESCRIBE, GET_PARAMETER, SETUP and PLAY and sends each interleaved
 * packet through the engine's payload analysis into payload items on recvData. The engine object
 * holds state that its helper calls fill in and this code reads back, such as header lengths,
 * format fields and timestamps. GetResponse reads each reply's header block, readBody reads a body
 * of known length, and recvData.isStop() is polled between steps so a stop request ends the
 * session.
 */
package cn.soltetro.utils;

import android.text.TextUtils;

import cn.soltetro.bean.SolteTro_ItemPayload;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Holds only static methods and no static fields, so all session state lives in the engine,
 * playData and recvData objects passed in.
 */
public class RtspProtocolThread  {
	
	/**
	 * Returns 0 when the session ends on a stop request, -1 when a connection, I/O or protocol
	 * step fails or any exception is thrown, and -2 when the RA header in the DESCRIBE body cannot
	 * be parsed. Each handshake step checks recvData.isStop(), so a stop is honoured between
	 * network round trips and not only inside the receive loops.
	 */
	public static int runTask(PlaybackEngine engine, PlayEngineData playData, DataSupportLiveThread recvData) {

        LogUtils.DebugLog("PlayEngineManager RTSPThread run begin " );
        engine.rtspProtocol = 1; // RTSP
        CommUtils.setThreadPrioritySecHigh();	
        
     	Socket socket = null; // 套接字  	
     	DataInputStream readStream = null; // 输入流         
     	OutputStream writeStream = null; // 输出流
     	try{
     		
              InetSocketAddress isa;
 			// The last argument goes 1, 2, 3 as the session moves from connecting, to connected,
 			// to receiving data.
 			engine.DemandSendMsgToUI(1000, 1, 1);
     			
			// Resolves the host once, up front. When the lookup returns a non-empty address it
			// replaces both m_address and m_host, so every request URL below uses the IP. An empty
			// result keeps the original name.
			if (!engine.isFromSrvRadio()) {
				// 非服务器电台的情况下解析IP地址
				LogUtils.DebugLog("PlayEngineManager Rtsp_Protocol 使用自定义电台");
				String currentIP = PlaybackEngine.getIPbyServer(playData.m_address);
				if(!TextUtils.isEmpty(currentIP)) {
					playData.m_address = currentIP;
					playData.m_host    = currentIP;
				}
			}
			
			// The socket is created unconnected so each branch below can connect it with its own
			// 15-second connect timeout.
			socket = new Socket();

			// rtsp说明
            String sendM = "";
			// 目前仅使用RTSP第一种方式
			//1. 先OPTIONS和DESCRIBE,获得options里的challenge信息，获取describe的num
			//2.发送SETUP
			//3.发送PLAY
			//4.循环接收
			
			// 通过代理建立连接并发送鉴权
			if (SolteTroConfig.isAllow()) {
                // The configured header string is Base64-encoded to form the Basic
                // Proxy-Authorization value of the CONNECT request.
                String headerValueBase = BASE64Encoder.encode(SolteTroConfig.headerString.getBytes());
                
     			// In proxy mode the TCP connection goes to the proxy, and the stream server is
     			// reached only through the CONNECT tunnel opened below.
     			isa = new InetSocketAddress(SolteTroConfig.PROXY_HOST, SolteTroConfig.PROXY_PORT_TCP);
 				LogUtils.x("hls PlayEngineManager connect start isa: " + isa);
 				socket.connect(isa, 15*1000);

 				LogUtils.x("hls PlayEngineManager connect end");
                // With a 15-second read timeout, a stalled read throws, which lands in the catch
                // block and returns -1.
                socket.setSoTimeout(15 * 1000);
                socket.setKeepAlive(true);
    				
                LogUtils.x("hls 发送鉴权 PlayEngineManager Http_Protocol Domin "+ playData.m_address + " playData.m_port=" + playData.m_port + " playData.m_host " + playData.m_host + "playData.m_path " + playData.m_path );
 				InetAddress  ia = InetAddress.getByName(playData.m_address);
    			isa = new InetSocketAddress(ia.getHostAddress(), CommUtils.convert2int(playData.m_port));
    			
    			// The CONNECT target is the stream host and port as stored in playData. Once the
    			// proxy answers, the same socket carries the RTSP exchange unchanged.
    			sendM = "CONNECT " + playData.m_address + ":" + playData.m_port + " HTTP/1.1\r\n" + "Host: " + playData.m_address + ":" + playData.m_port + "\r\n" + "Proxy-Connection: Keep-Alive\r\n" + "Proxy-Authorization: Basic " + headerValueBase + "\r\n\r\n";
    			LogUtils.x("hls sendM" + "CONNECT " + playData.m_address + ":" + playData.m_port);

    			writeStream = socket.getOutputStream(); 
    			
 				readStream = new DataInputStream(socket.getInputStream()); 
    			// The proxy reply is read byte by byte up to the empty line that ends its headers.
    			// Its status is logged, not inspected, so the OPTIONS status test below is the
    			// first check made.
    			writeStream.write(sendM.getBytes()); 
    			    			
    			byte[] temp = new byte[1];
    			StringBuffer respondBuffer = new StringBuffer(1024);
    			boolean isLastR = false;
    			while (true) {
    				// While waiting for the proxy reply, a stop request returns 0 and end of
    				// stream returns -1.
    				if (recvData.isStop()) {
    					socket.close();
    					 readStream.close();
   					 writeStream.close();
   					return 0;
    				}
    				int ret = readStream.read(temp);
    				if (ret < 0) {
    					socket.close();
    					 readStream.close();
    					 writeStream.close();
    					return - 1 ;
    				}
    				String str = new String(temp);
    				
    				respondBuffer = respondBuffer.append(str);
    				// Same end-of-headers rule as GetResponse: a "\r" right after a "\n" marks the
    				// empty line. One more byte, its "\n", is read so the next read starts at the
    				// tunnel's payload.
    				if (isLastR && str.equals("\r")) { // 取最后一个回车换行符的值
    					ret = readStream.read(temp);
    					respondBuffer = respondBuffer.append(new String(temp));
    					break;
    				}
    				isLastR = false;
    				if (str.equals("\n")) {
    					isLastR = true;
    				}
    			}
 				LogUtils.x("hls PlayEngineManager response" + respondBuffer);

    		} else {
                LogUtils.DebugLog("hls PlayEngineManager Http_Protocol Domin "+ playData.m_address + " playData.m_port=" + playData.m_port + " playData.m_host " + playData.m_host + "playData.m_path " + playData.m_path );
                // Direct mode resolves the host here and connects with the same 15-second connect
                // and read timeouts, without keep-alive.
                InetAddress  ia = InetAddress.getByName(playData.m_address);
    			isa = new InetSocketAddress(ia.getHostAddress(), CommUtils.convert2int(playData.m_port));
 				LogUtils.DebugLog("hls PlayEngineManager connect start isa: " + isa);
 				socket.connect(isa, 15*1000);
 				LogUtils.DebugLog("hls PlayEngineManager connect end");
                socket.setSoTimeout(15 * 1000);
			}

 			int ret;
 			
 			// The streams are taken again after either branch, so both paths share one readStream
 			// and writeStream from here on.
 			writeStream = socket.getOutputStream(); 
 			readStream = new DataInputStream(socket.getInputStream()); 

 			engine.DemandSendMsgToUI(1000, 1, 2);
 			
    		/////////// OPTIONS 
 			sendM = "OPTIONS rtsp://" + playData.m_host + "/" + playData.m_path
                    + " RTSP/1.0\r\n" 
                    	+ "CSeq: 1\r\n" 
                    	+ "ClientChallenge: 9e26d33f2984236010ef6253fb1887f7\r\n"
                    	+ "PlayerStarttime: [28/03/2003:22:50:23 00:00]\r\n" 
                    	+ "CompanyID: KnKV4M4I/B2FjJ1TToLycw==\r\n"
                    	+ "GUID: 00000000-0000-0000-0000-000000000000\r\n\r\n";

             // OPTIONS uses CSeq 1. Each later request in a branch uses the next number, and the
             // keep-alive counters continue that sequence.
             LogUtils.DebugLog("PlayEngineManager sendM:" + sendM);
             //send to server
             writeStream.write(sendM.getBytes());

             if (recvData.isStop()) {
            	 socket.close();
            	 readStream.close();
            	 writeStream.close();
                return 0;
			}

             // GetResponse returns "NoResponse" at end of stream. That text contains no "200", so
             // it fails the check below and the session returns -1.
             String response = GetResponse(readStream, recvData);
 			LogUtils.DebugLog("PlayEngineManager response:" + response);

             // The status test is a plain substring search for "200" anywhere in the header block,
             // not a parse of the status line.
             ret = response.indexOf("200");
             if(ret < 0){
            	 // RTSP_NO_RESPONSE = -1
                 socket.close();
                 readStream.close();
                 writeStream.close();
                 return -1;
             }

             // A RealChallenge1 header in the OPTIONS reply selects the branch: without it the
             // DESCRIBE/GET_PARAMETER path here runs, and with it the challenge-response path in
             // the else runs.
             ret = response.indexOf("RealChallenge1:");
 			LogUtils.DebugLog("PlayEngineManager response ret:" + ret);
             if(ret < 0) {
            	 // DESCRIBE builds its URL from m_address, while OPTIONS used m_host. The two are
            	 // equal only when the earlier lookup replaced both.
            	 sendM = "DESCRIBE rtsp://" + playData.m_address + "/" + playData.m_path
            			 + " RTSP/1.0\r\n" + "Accept: application/sdp\r\n" + "CSeq: 2\r\n\r\n";
            	 
                 if (recvData.isStop()) {
                	 socket.close();
                	 readStream.close();
                	 writeStream.close();
                    return 0;
				}

                 //send to server
 				LogUtils.DebugLog("PlaybackEngine sendDscribe:" + sendM);
                 writeStream.write(sendM.getBytes());

                 response = GetResponse(readStream, recvData);

                 if(response.indexOf("200") < 0){
                     // RTSP_NO_RESPONSE 未接收到请求
                     socket.close();
                     readStream.close();
                     writeStream.close();
                     return -1;
                 }

                 if (recvData.isStop()) {
                	 socket.close();
                	 readStream.close();
                	 writeStream.close();
                    return 0;
				}
                 
                 //获取长度
                 int len = engine.GetContentLengthJNI(response.getBytes());
                 // GetContentLengthJNI takes the body length from the DESCRIBE header block. A
                 // negative value ends the session with -1; otherwise exactly that many bytes are
                 // read as the body.
                 if(len < 0){
                     socket.close();
                     readStream.close();
                     writeStream.close();
                     return -1;
                 }

                 //read from server
                 byte[] sdpByte = readBody(readStream, len);

                 if (recvData.isStop()) {
                	 socket.close();
                	 readStream.close();
                	 writeStream.close();
                    return 0;
				}
                 // The DESCRIBE body is Base64-decoded into the audio header kept on the engine.
                 // Its length comes from engine.RtspHeaderLen rather than from the decoded array,
                 // and the same headerByte is later passed to AnalyseFromHeaderJNI.
                 byte[] headerByte = engine.Base64Decode(sdpByte);

                 if (recvData.isStop()) {
                	 socket.close();
                	 readStream.close();
                	 writeStream.close();
                    return 0;
				}
                 
                 //获取音频头信息
                 engine.wmaHeader = headerByte;
                 engine.wmaHeaderLen = engine.RtspHeaderLen;

                 //获取control0、control
                 byte[] controlByte = engine.GetControl0(sdpByte);
                 // GetControl0 and GetControl pull two control values from the body. An empty
                 // control0 makes the requests below use the base URL; otherwise control0 serves
                 // as the full request URL.
                 byte[] tmpByte = engine.GetControl(sdpByte);

                 String control = new String(tmpByte);
                 String control0 = new String(controlByte);

                 if(TextUtils.isEmpty(control0)){
                     sendM = "GET_PARAMETER rtsp://" + playData.m_address + "/" + playData.m_path
                             + " RTSP/1.0\r\n"
                             + "CSeq: 3\r\n\r\n";
                 }
                 else{
                     sendM = "GET_PARAMETER " + control0 + " RTSP/1.0\r\n"
                             + "CSeq: 3\r\n\r\n";
                 }

                 if (recvData.isStop()) {
                	 socket.close();
                	 readStream.close();
                	 writeStream.close();
                    return 0;
				}
                 LogUtils.DebugLog("PlaybackEngine sendPARAMETER:" + sendM);
                 // GET_PARAMETER with CSeq 3 must get a 200 reply before SETUP is sent.
                 writeStream.write(sendM.getBytes());

                 //read from server
                 response = GetResponse(readStream, recvData);
                 ret = response.indexOf("200");
                 if(ret < 0){
                     socket.close();
                     readStream.close();
                     writeStream.close();
                     return -1;
                 }

                 if(TextUtils.isEmpty(control0)){
                     sendM = "SETUP rtsp://" + playData.m_address + "/" + playData.m_path + "/" + control
                             + " RTSP/1.0\r\n" + "CSeq: 4\r\n" + "Transport: RTP/AVP/TCP;unicast;interleaved=0-1;"
                             + "ssrc=183ad6d6;mode=PLAY\r\n\r\n";
                 }
                 else{
                     sendM = "SETUP " + control0 + "/" + control + " RTSP/1.0\r\n" + "CSeq: 4\r\n"
                             + "Transport: RTP/AVP/TCP;unicast;interleaved=0-1;"
                             + "ssrc=183ad6d6;mode=PLAY\r\n\r\n";
                 }

                 if (recvData.isStop()) {
                	 socket.close();
                	 readStream.close();
                	 writeStream.close();
                    return 0;
				}
                 
                 LogUtils.DebugLog("PlaybackEngine sendSetup:" + sendM);
                 writeStream.write(sendM.getBytes());
                 //read from server
                 response = GetResponse(readStream, recvData);
                 ret = response.indexOf("200");
                 if(ret < 0){
                     socket.close();
                     readStream.close();
                     writeStream.close();
                     return -1;
                 }

                 if (recvData.isStop()) {
                	 socket.close();
                	 readStream.close();
                	 writeStream.close();
                    return 0;
				}
                 
                 // The Session value from the SETUP reply is echoed in PLAY and in every
                 // keep-alive request.
                 byte[] Session = engine.GetSessionID(response.getBytes());
                 String SessionStr = new String(Session);

                 if (recvData.isStop()) {
                	 socket.close();
                	 readStream.close();
                	 writeStream.close();
                    return 0;
				}
                 if(TextUtils.isEmpty(control0)){
                     // PLAY asks for the range from npt 0 onward, and only a 200 reply lets the
                     // receive loop start.
                     sendM = "PLAY rtsp://" + playData.m_address + "/" + playData.m_path
                             + " RTSP/1.0\r\n" + "Session: " +SessionStr + "\r\n"
                             +"CSeq: 5\r\n" + "Range: npt=0.000-\r\n\r\n";
                 }
                 else{
                     sendM = "PLAY " + control0 + " RTSP/1.0\r\n" + "Session: " +SessionStr + "\r\n"
                             +"CSeq: 5\r\n" + "Range: npt=0.000-\r\n\r\n";
                 }

                 if (recvData.isStop()) {
                	 socket.close();
                	 readStream.close();
                	 writeStream.close();
                    return 0;
				}
                 
                 LogUtils.DebugLog("PlaybackEngine sendPlay:" + sendM);
                 writeStream.write(sendM.getBytes());

                 response = GetResponse(readStream, recvData);
                 ret = response.indexOf("200");
                 if(ret < 0){
                     socket.close();
                     readStream.close();
                     writeStream.close();
                     return -1;
                 }

                 if (recvData.isStop()) {
                	 socket.close();
                	 readStream.close();
                	 writeStream.close();
                    return 0;
				}
                 //send Keep-Alive
                 long nStartTime = 0;
                 boolean bTimeState = false;
                 // Keep-alive CSeq numbers continue from 6, after PLAY's 5, and rise by one per
                 // keep-alive.
                 int num = 6;
                 byte[] temp = new byte[1];
 				engine.DemandSendMsgToUI(1000, 1, 3);
                 // This waveFormatEx is filled in only while recvData.m_getInitPara is 0, and
                 // every payload item of the session holds the same object.
                 waveFormatEx wf = new waveFormatEx();
				// heartPara records "asf" and "wma" for this branch, while the other branch
				// records "ra" for both fields.
				engine.heartPara.container = "asf";
				engine.heartPara.audio_Content = "wma";

                 // The keep-alive timer starts on the first pass. Before each blocking read, a
                 // GET_PARAMETER keep-alive is sent once more than 30 whole seconds have passed.
                 // Example: with the timer started at second 100, a pass at second 131 gives 31,
                 // so a keep-alive goes out and the timer restarts on the next pass.
                 while (!recvData.isStop()) {

                     if (bTimeState == false) {
                         nStartTime = System.currentTimeMillis() / 1000;
                         bTimeState = true;
                     }
                    long nTemp = System.currentTimeMillis() / 1000;
                     if (nTemp - nStartTime > 30)// 30秒保持时间
                     {
                         sendM = "GET_PARAMETER " + (TextUtils.isEmpty(control0) ? "rtsp://" + playData.m_address + "/" + playData.m_path : control0) + " RTSP/1.0\r\n"
                                 + "Accept-Charset: UTF-8, *;q=0.1\r\n" + "X-Accept-Authentication: "
                                 + "Negotiate, NTLM, Digest, Basic\r\n" + "Accept-Language: zh-cn, *;q=0.1\r\n"
                                 + "Session: " + SessionStr + "\r\n" + "CSeq: " + num + "\r\n\r\n";
                         writeStream.write(sendM.getBytes());
                         bTimeState = false;
                         num++;

                     }

                     // // RTP 格式//
                     // byte1-byte4={$,channelNum,packetLen[2]}
                     // RTP Version(2) ，Padding(1)，Extension(1) ，CSRC Count(4)
                     // Marker(1)，Payload Type(7) ，Sequence Number(16)
                     // Timestamp(32)
                     // SSRC identifier(32)
                     byte[] tmpByte4 = new byte[4];
                     // readFully blocks until all four bytes arrive, or until the 15-second read
                     // timeout throws and the catch block returns -1.
                     readStream.readFully(tmpByte4);
                     if (recvData.isStop()) {
                         break;
					}

                     // A first byte other than 0x24 ('$') means an RTSP text message, such as a
                     // keep-alive reply, is in the stream. It is skipped up to its empty line.
                     if (tmpByte4[0] != 0x24){
                     	if (recvData.isStop()) {
                     		break;
						}
                         boolean isLastR = false;
                         while(true){
                             if (recvData.isStop()) {
                                 break;
     						}
                             
                             int readLen = readStream.read(temp);
                             if (readLen < 0)
                             	break;
                             String str = new String(temp);
                             if (isLastR && str.equals("\r")) { // 取最后一个回车换行符的值
                                 readStream.read(temp);
                                 break;
                             }
                             isLastR = false;
                             if (str.equals("\n")) {
                                 isLastR = true;
                             }
                         }
                     }
                     else{
                         // The interleaved frame header carries the length of the packet that
                         // follows at offset 2. That many bytes are read next.
                         int packetLen = engine.get16M(tmpByte4, 2);

                         if (recvData.isStop()) {
                     		 break;
     					}
                         // A negative length ends the session with 0, the same code as a stop.
                         if (packetLen < 0){
                             socket.close();
                             readStream.close();
                             writeStream.close();
                             return 0;
                         }
                         // m_capacity adds up the received frame lengths and is sent to the UI
                         // after every packet.
                         engine.m_capacity += packetLen;
 						engine.sendCapacityToUI(engine.m_capacity);
                         tmpByte4 = new byte[packetLen];

                         if (recvData.isStop()) {
                     		break;
     					}
                         readStream.readFully(tmpByte4);
                         if (recvData.isStop()) {
                     		break;
     					}
                         // The length passed to GetRtspPacket is read at offset 14 of the packet,
                         // minus 4. For example, a value of 1000 there gives 996.
                         packetLen = engine.get16M(tmpByte4, 14);
                         packetLen -= 4;
                         // 获取数据部分
                         byte[] compressData = engine.GetRtspPacket(tmpByte4, packetLen);
                         if (recvData.isStop()) {
                     		break;
     					}
                         
                         engine.m_recordPacketLen = packetLen;
                         // AnalysePayloadJNI returns the decoded data and leaves its length in
                         // engine.payloadLen. When that length is zero, nothing is queued for this
                         // packet.
                         byte[] data = engine.AnalysePayloadJNI(compressData, packetLen, 0);
                         int payloadLen = engine.payloadLen;
                         if (payloadLen != 0) {
                             // The format is read from the stored header only while
                             // recvData.m_getInitPara is 0. On success the engine's format fields
                             // are copied into wf, the format tag is reported, and the flag is set
                             // to 1 so later packets skip this step. A negative result ends the
                             // session with -1.
                             if (recvData.m_getInitPara == 0) {
                                 ret = engine.AnalyseFromHeaderJNI(headerByte, engine.RtspHeaderLen, payloadLen);
                                 if (ret < 0) {
                                     socket.close();
                                     readStream.close();
                                     writeStream.close();
                                     return -1;
                                 } else {
                                     wf.cbSize = engine.cbSize;
                                     wf.encoudOptPara = engine.encoudOptPara;
                                     wf.nAvgBytesPerSec = engine.nAvgBytesPerSec;
                                     wf.nBlockAlign = engine.nBlockAlign;
                                     wf.nChannels = engine.nChannels;
                                     wf.nSamplesPerSec = engine.nSamplesPerSec;
                                     wf.wBitsPerSample = engine.wBitsPerSample;
                                     wf.wFormatTag = engine.wFormatTag;

                                 	recvData.notifyHaveDataType(engine.wFormatTag);
                                     recvData.m_getInitPara = 1;
                                 }
                             }
                             // Each item carries the decoded data, the shared wf, and
                             // engine.timeStamp as the last payload analysis left it.
                             SolteTro_ItemPayload tmpItem = new SolteTro_ItemPayload();
                             tmpItem.data = data;
                             tmpItem.errorcode = 0;
                             tmpItem.wf = wf;
                             tmpItem.timeStamp = engine.timeStamp;

                             // Recording stores the compressed data from GetRtspPacket, not the
                             // decoded output.
                             if (recvData.recordThread != null
                                     && recvData.recordThread.isRecord()) {
                                 byte[] tempData4 = compressData;
                                 recvData.recordThread.writeFile(tempData4);
                             }
                             recvData.addItemPayload(tmpItem);

                             if (recvData.isStop()) {
                                 break;
                             }
                         }
                     }
                 }
            
             }else{
            	 	// Mode 1004 is reported to recvData at the start of this branch, before
            	 	// DESCRIBE is sent.
            	 	engine.m_audioMode = 1004;
             		recvData.notifyHaveDataType(engine.m_audioMode);
                 // rtsp RA
                 // 算出challenge[3]---realchallenge1
                 byte[] challenge = new byte[64];
                 LogUtils.DebugLog("PlayEngineManager " + "PlayEngineManager.LIVE_TYPE_RA " + "RealChallenge1:");
                 // getStrV copies the RealChallenge1 value from the OPTIONS reply into the 64-byte
                 // challenge buffer, which realChecksum uses later.
                 engine.getStrV(response.getBytes(), challenge, "RealChallenge1:".getBytes());
                 LogUtils.DebugLog("PlayEngineManager getStrV");

                 // In this branch DESCRIBE uses CSeq 2. SETUP, the optional second SETUP,
                 // SET_PARAMETER and PLAY use 3 to 6, with 4 kept even when the second SETUP is
                 // skipped.
                 sendM = "DESCRIBE rtsp://" + playData.m_address + "/" + playData.m_path
                         + " RTSP/1.0\r\n" + "CSeq: 2\r\n" + "Accept: application/sdp\r\n\r\n";

                 if (recvData.isStop()) {
                	 socket.close();
                	 readStream.close();
                	 writeStream.close();
                    return 0;
                 }
                 //send to server
                 LogUtils.DebugLog("PlayEngineManager sendDscribe:" + sendM);
                 writeStream.write(sendM.getBytes());

                 //read from server
                 response = GetResponse(readStream, recvData);
                 LogUtils.DebugLog("PlayEngineManager response:" + response);
                 
                 if (response.indexOf("200") < 0) {
                     socket.close();
                     readStream.close();
                     writeStream.close();
                     return -1;
                 }
                 if (recvData.isStop()) {
                	 socket.close();
                	 readStream.close();
                	 writeStream.close();
                    return 0;
                 }
                 
                 //获取长度
                 int len = engine.GetContentLengthJNI(response.getBytes());
                 if (len < 0) {
                     socket.close();
                     readStream.close();
                     writeStream.close();
                     return -1;
                 }

                 LogUtils.DebugLog("PlayEngineManager len:" + len);
                 //read from server
                 byte[] hdrBlock = readBody(readStream, len); //SDP头
                 
                 // 赋值
                 engine.raAsfHeaderLength = len;
                 // Here the DESCRIBE body is kept on the engine as raw text with its length,
                 // without the Base64 decoding the other branch applies.
                 engine.raAsfHeader = new String(hdrBlock);

                 if (recvData.isStop()) {
                	 socket.close();
                	 readStream.close();
                	 writeStream.close();
                    return 0;
                 }
                 // GetpHdr parses the body, but its result is checked only after the control
                 // values are taken and a zero wBitsPerSample has been set to 16. A negative
                 // result ends the session with -2.
                 ret = engine.GetpHdr(hdrBlock);

                 // GetSetT gives the control for the first SETUP. GetSetT2 may return null, and
                 // then no second SETUP is sent.
                 byte[] setpro = engine.GetSetT(hdrBlock);
                 byte[] setpro2 = engine.GetSetT2(hdrBlock); 

				LogUtils.DebugLog("PlayEngineManager GetpHdr" + " res:" + ret + " nSamplesPerSec " + engine.nSamplesPerSec);
                 
                 if (engine.wBitsPerSample == 0)
                     engine.wBitsPerSample = 16;

                 if (ret < 0) {
                     socket.close();
                     readStream.close();
                     writeStream.close();
                     return -2;
                 }

                 String control = new String(setpro);
                 String challenge2Str = "";
                 String checksumStr = "";
                 byte[] challenge2 = new byte[64];
                 byte[] checksum = new byte[34];
                 // realChecksum fills challenge2 and checksum from the received challenge and sets
                 // engine.challenge2Len and engine.checksumLen. Those lengths bound the strings
                 // built from the 64- and 34-byte buffers.
                 engine.realChecksum(challenge2, checksum, challenge);
                 challenge2Str = new String(challenge2, 0, engine.challenge2Len);
                 checksumStr = new String(checksum, 0, engine.checksumLen);

                 // SETUP answers the challenge in a RealChallenge2 header that carries challenge2,
                 // with the checksum as sd.
                 sendM = "SETUP rtsp://" + playData.m_address + "/" + playData.m_path + "/"
                         + control + " RTSP/1.0\r\n" + "CSeq: 3\r\n" + "RealChallenge2: "
                         + challenge2Str + ", sd=" + checksumStr + "\r\n"
                         + "Transport: x-pn-tng/tcp;mode=play,rtp/avp/tcp;unicast;mode=play\r\n\r\n";
                 LogUtils.DebugLog("PlayEngineManager sendSetup:" + sendM);

                 if (recvData.isStop()) {
                	 socket.close();
                	 readStream.close();
                	 writeStream.close();
                    return 0;
                 }
                 writeStream.write(sendM.getBytes());

                 //read from server
                 response = GetResponse(readStream, recvData);
                 LogUtils.DebugLog("PlayEngineManager response:" + response);

                 if (response.indexOf("200") < 0) {
                     socket.close();
                     readStream.close();
                     writeStream.close();
                     return -1;
                 }

                 if (recvData.isStop()) {
                	 socket.close();
                	 readStream.close();
                	 writeStream.close();
                    return 0;
                 }
                 
                 byte[] Session = engine.GetSessionID(response.getBytes());
                 String SessionStr = new String(Session);

                 if (recvData.isStop()) {
                	 socket.close();
                	 readStream.close();
                	 writeStream.close();
                    return 0;
                 }
                 // A second stream is set up only when GetSetT2 returned a value that differs from
                 // the first control. It reuses the session from the first SETUP.
                 if (setpro2 != null) {
                     String setpro2Str = new String(setpro2);
                     if (!setpro2Str.equals(control)) {
                                 sendM = "SETUP rtsp://" + playData.m_address + "/" + playData.m_path + "/"
                                         + setpro2Str + " RTSP/1.0\r\n" + "CSeq: 4\r\n"
                                         + "Transport: x-pn-tng/tcp;mode=play\r\n" + "Session: "
                                         + SessionStr + "\r\n\r\n";

                         writeStream.write(sendM.getBytes());
                         //send to server
                         response = GetResponse(readStream, recvData);
                         ret = response.indexOf("200");
                         if (ret < 0) {
                             socket.close();
                             readStream.close();
                             writeStream.close();
                             return -1;
                         }

                         if (recvData.isStop()) {
                        	 socket.close();
                        	 readStream.close();
                        	 writeStream.close();
                            return 0;
                         }
                     }
                 }

                 // SET_PARAMETER subscribes to rules 0 and 1 on streams 0 and 1 and must get a 200
                 // reply before PLAY is sent.
                 sendM = "SET_PARAMETER rtsp://" + playData.m_address + "/" + playData.m_path
                         + " RTSP/1.0\r\n" + "CSeq: 5\r\n"
                         + "Subscribe: stream=0;rule=0,"
                         + "stream=0;rule=1,"
                         + "stream=1;rule=0,"
                         + "stream=1;rule=1\r\n"
                         + "Session: " + SessionStr + "\r\n\r\n";

                 writeStream.write(sendM.getBytes());

                 response = GetResponse(readStream, recvData);
                 ret = response.indexOf("200");
                 if (ret < 0) {
                     socket.close();
                     readStream.close();
                     writeStream.close();
                     return -1;
                 }

                 sendM = "PLAY rtsp://" + playData.m_address + "/" + playData.m_path
                         + " RTSP/1.0\r\n" + "CSeq: 6\r\n"
                         + "User-Agent: RealMedia Player HelixDNAClient/15.0.2.72 (win32)\r\n"
                         + "Session: " + SessionStr + "\r\n" + "Range: npt=0-\r\n\r\n";
                 if (recvData.isStop()) {
                	 socket.close();
                	 readStream.close();
                	 writeStream.close();
                    return 0;
				}
                 LogUtils.DebugLog("PlayEngineManager sendPlay:" + sendM);
                 writeStream.write(sendM.getBytes());

                 //read from server
                 response = GetResponse(readStream, recvData);
                 LogUtils.DebugLog("PlayEngineManager response:" + response);
                 ret = response.indexOf("200");
                 if (ret < 0) {
                     socket.close();
                     readStream.close();
                     writeStream.close();
                     return -1;
                 }

                 if (recvData.isStop()) {
                	 socket.close();
                	 readStream.close();
                	 writeStream.close();
                    return 0;
                 }
                 //send Keep-Alive
                 long nStartTime = 0;
                 boolean bTimeState = false;
                 // Keep-alive CSeq numbers here start at 7, after PLAY's 6.
                 int num = 7;
                 byte[] temp = new byte[1];
 				engine.DemandSendMsgToUI(1000, 1, 3);
                 // m_durationTime is reset before receiving starts.
                 engine.m_durationTime = 0;
                 {
                     engine.heartPara.container = "ra";
                     engine.heartPara.audio_Content = "ra";
                 }
                 // Unlike the other loop, this loop checks the 30-second keep-alive only after a
                 // data frame has been handled. The keep-alive is a SET_PARAMETER with a Ping
                 // header.
                 while (!recvData.isStop()) {

                     // // RTP 格式//
                     // byte1-byte4={$,channelNum,packetLen[2]}
                     // RTP Version(2) ，Padding(1)，Extension(1) ，CSRC Count(4)
                     // Marker(1)，Payload Type(7) ，Sequence Number(16)
                     // Timestamp(32)
                     // SSRC identifier(32)
                     byte[] tmpByte4 = new byte[4];
                     readStream.readFully(tmpByte4);
                     if (recvData.isStop()) {
                         break;
                     }

                     // Only frames that start with 0x24 on channel 0 are decoded. Any other start
                     // is treated as a text message and skipped to its empty line.
                     if (!(tmpByte4[0] == 0x24 && tmpByte4[1] == 0x00)) {
                         if (recvData.isStop()) {
                             break;
                         }
                         boolean isLastR = false;
                         while (true) {
                             if (recvData.isStop())
                                 break;
                             int readLen = readStream.read(temp);
                             if (readLen < 0) {
                                 break;
                             }
                             String str = new String(temp);
                             if (isLastR && str.equals("\r")) { // 取最后一个回车换行符的值
                                 readStream.read(temp);
                                 break;
                             }
                             isLastR = false;
                             if (str.equals("\n")) {
                                 isLastR = true;
                             }
                         }

                     } else {
                         if (recvData.isStop()) {
                             break;
                         }
                         // The frame length is read at offset 2, as in the other loop, and the
                         // whole frame is then read into tmpByte5.
                         int packetLen = engine.get16M(tmpByte4, 2);
                         byte[] tmpByte5 = new byte[packetLen];
                         if (recvData.isStop()) {
                             break;
                         }
                         //read from server
                         readStream.readFully(tmpByte5);
                         if (recvData.isStop()) {
                             break;
                         }

                         byte[] data = engine.GetRaPacketData(tmpByte5, packetLen);
                         // Example: a 500-byte frame whose first byte is 0x41 gives dataLen 491,
                         // while one starting with 0x40 keeps 500.
                         int dataLen = packetLen;
                         // 非0x40开头的数据包去掉9字节包头
                         if (tmpByte5[0] != 0x40) {
                             dataLen -= 9;
                         }
                         // Here m_capacity adds up the adjusted dataLen values, not the frame
                         // lengths.
                         engine.m_capacity += dataLen;
 						engine.sendCapacityToUI(engine.m_capacity);

                         {
                             // DecodeRaData gets 1 as its last argument when a stop has been
                             // requested, and 0 otherwise.
                             if (recvData.isStop()) {
                                 engine.DecodeRaData(data, dataLen, 1);
                             } else {
                                 engine.DecodeRaData(data, dataLen, 0);
                             }

                             // Recording writes the extracted data limited to dataLen bytes.
                             if (recvData.recordThread != null
                                     && recvData.recordThread.isRecord()) {
                                 byte[] tmp = data;
                                 int idataLen = dataLen;
                                 recvData.recordThread.writeFile(tmp, idataLen);
                             }
                         }
                         if (recvData.isStop()) {
                             break;
                         }
                         if (bTimeState == false) {
                             nStartTime = System.currentTimeMillis() / 1000;
                             bTimeState = true;
                         }
                         long nTemp1 = System.currentTimeMillis() / 1000;
                         if (nTemp1 - nStartTime > 30)// 30秒保持时间
                         {
                             sendM = "SET_PARAMETER * RTSP/1.0\r\n" + "CSeq: " + num + "\r\n"
                                     + "Ping: Pong\r\n" + "Session: " + SessionStr + "\r\n\r\n";
                             writeStream.write(sendM.getBytes());
                             bTimeState = false;
                             num++;

                         }
                     }
                 }
             }
             //Disconnect
             socket.close();
             readStream.close();
             writeStream.close();

         }catch(Exception e){
             // Any exception ends the session: a read timeout, end of stream in readFully or
             // readBody, or a host that cannot be resolved. What was opened is closed and -1 is
             // returned; a failure while closing is only printed.
             if(socket != null){
                 try {
                      socket.close();
                      if (readStream != null) {
                    	  readStream.close();
					}
                      if (writeStream != null) {
                    	  writeStream.close();
					}
                  } catch (IOException e1) {
                      e1.printStackTrace();
                  }
             }
             return -1;
         }
         // Reached only after a receive loop ends on a stop request, since every other path
         // returns earlier.
         LogUtils.DebugLog("PlayEngineManager RTSPThread run end ");
         return 0;
	 }
	/**
	 * Reads one RTSP header block byte by byte and returns it as a string, stopping after the
	 * empty line (a "\r" after a "\n") plus one more byte. The body is left in the stream for
	 * readBody. It returns "NoResponse" when a stop is already requested or the stream ends, and a
	 * partial block when a stop arrives mid-read. Example: for "RTSP/1.0 200 OK\r\nCSeq:
	 * 1\r\n\r\n", the "\n" after "CSeq: 1" sets isLastR, the next "\r" triggers the final read,
	 * and all 28 bytes are returned.
	 */
	public static String GetResponse(DataInputStream in,DataSupportLiveThread recvData) throws IOException {
			byte[] temp = new byte[1];
		    StringBuffer respondBuffer = new StringBuffer(512);
		    boolean isLastR = false;
		    if (recvData.isStop()) {
		    	return "NoResponse";
			}
		    
		    while (true) {
		    	if (recvData.isStop()) {
		    		break;
				}
		    	
		    	// Each read blocks for one byte. A socket read timeout surfaces as an exception
		    	// thrown to the caller.
		    	int len = in.read(temp);
		        if (len < 0)
		            return "NoResponse";
		        // Each byte is turned into text on its own with the platform default charset,
		        // which keeps the ASCII header lines intact.
		        String str = new String(temp);
		        respondBuffer = respondBuffer.append(str);
		        if (isLastR && str.equals("\r")) { // 取最后一个回车换行符的值
		            // The final byte, normally the "\n" of the empty line, is appended so the
		            // block ends with its full terminator and the stream is positioned at the
		            // body.
		            in.read(temp);
		            respondBuffer = respondBuffer.append(new String(temp));
		            break;
		        }
		        isLastR = false;
		        if (str.equals("\n")) {
		            isLastR = true;
		        }
		    }
		    
		    return respondBuffer.toString();
	}

	/**
	 * Reads exactly len bytes in chunks of at most 8192 and throws EOFException if the stream ends
	 * first; len 0 returns an empty array. Example: len 10000 needs at least two reads, the first
	 * up to 8192 bytes and the next up to the remaining 1808. Callers reject negative lengths
	 * before calling.
	 */
	private static byte[] readBody(DataInputStream in, int len) throws IOException {
		byte[] buf = new byte[8192];
		// The initial capacity is len capped at 8192, so small bodies do not reserve a full chunk.
		ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(len, buf.length));
		int remaining = len;
		while (remaining > 0) {
			int n = in.read(buf, 0, Math.min(remaining, buf.length));
			if (n < 0)
				throw new EOFException();
			out.write(buf, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}
	
}
