/*
 * Parses a buffer status message into start and end sequence numbers, a record total and the
 * storage remaining.
 */
package com.sollaria.eldblelib;

public class EldBufferRecord extends EldBroadcast{
    private int startSeqNo;
    private int endSeqNo;
    private int totRecords;
    private int storageRemaining;
    EldBufferRecord(){
        startSeqNo = -1;
        endSeqNo = -1;
        totRecords = 0;
        storageRemaining = 0;
    }

    /**
     * Example: "Buffer: 10,25,16,4096" loses its tag, trims to "10,25,16,4096" and yields 10, 25,
     * 16 and 4096. A field that fails to parse becomes -1, including an empty field or one with
     * inner spaces, since only the whole message is trimmed. At least four fields are needed,
     * because an index past the end throws out of the constructor.
     */
    EldBufferRecord(String broadcastMessage){

        super(broadcastMessage);

        broadcastMessage = broadcastMessage.replace("Buffer:","");
        broadcastMessage = broadcastMessage.trim();

        String [] fields = broadcastMessage.split(",",-1);
        try {
            startSeqNo = Integer.parseInt(fields[0]);
        } catch (NumberFormatException e) {
            startSeqNo = -1;
        }
        try {
            endSeqNo = Integer.parseInt(fields[1]);
        } catch (NumberFormatException e) {
            endSeqNo = -1;
        }
        try {
            totRecords = Integer.parseInt(fields[2]);
        } catch (NumberFormatException e) {
            totRecords = -1;
        }

        try {
            storageRemaining = Integer.parseInt(fields[3]);
        } catch (NumberFormatException e) {
            storageRemaining = -1;
        }
    }

    public int getStartSeqNo(){return startSeqNo;}
    public int getEndSeqNo(){return endSeqNo;}
    public int getTotRecords(){return totRecords;}
    public int getStorageRemaining(){return storageRemaining;}
}
