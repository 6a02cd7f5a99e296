/*
 * Keeps up to three '#'-separated tokens taken from one string and returns each one passed through
 * ForVetUtil.processString on request. A static helper describes the network interfaces that have
 * a hardware address and are neither virtual nor loopback.
 */
package sax.prg.forvet.UTIL;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.StringTokenizer;

public class AccountInfo {

private String first ;
private String second ;
private String third ;

  public AccountInfo(String s){

  // StringTokenizer skips empty tokens, and tokens after the third are read and discarded.
  // Example: 'a##b#c#d' gives a, b, c. With fewer tokens, the remaining fields stay null.
  StringTokenizer st = new StringTokenizer(s,"#");
  int k = 1;
  while (st.hasMoreElements()) {
    switch (k) {
      case 1:
        first = st.nextToken();
        break;
      case 2:
        second = st.nextToken();
        break;
      case 3:
        third = st.nextToken();
        break;
      default:
        st.nextToken();
        break;
    }
    k++;
  }



  }



public final String decodedThird(){
  String s = ForVetUtil.processString(third);
  return s;
  }


public final String decodedFirst(){
  String s = ForVetUtil.processString(first);
  return s;
  }


public final String decodedSecond(){
  String s = ForVetUtil.processString(second);
  return s;
  }


public AccountInfo() {

  }
  
  
/**
 * Each matching interface adds one line with its name, display name and first six address bytes,
 * joined by '-'. Java bytes are signed, so a byte above 127 prints as a negative decimal. The
 * lines follow the starting '...'.
 */
public static String macAddresses() throws SocketException 
{

    byte[] macAddress;
    Enumeration <NetworkInterface> interfaces= NetworkInterface.getNetworkInterfaces();
    String toRet = "...";
    do
    {
        NetworkInterface iFace = interfaces.nextElement();
        if (iFace.getHardwareAddress() != null && !iFace.isVirtual() && !iFace.isLoopback()){
               macAddress = iFace.getHardwareAddress();
               toRet += iFace.getName()+"-"+iFace.getDisplayName()+"-"+macAddress[0]+"-"+macAddress[1]+"-"+macAddress[2]+"-"+macAddress[3]+"-"+macAddress[4]+"-"+macAddress[5]+"\n";            
        }
    } while(interfaces.hasMoreElements());

    return toRet;

}  



}
