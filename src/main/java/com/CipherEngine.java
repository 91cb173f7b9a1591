/*
 * Declares a contract for key and nonce setup, encrypting or decrypting sized block and digest
 * byte arrays, and init, reset and finish calls.
 */
package com;

public interface CipherEngine {

    public void decryptBlocks(int blockDataSize, int digestDataSize, byte[] inBlock, byte[] inDigest);

    public void encryptBlocks(int blockDataSize, int digestDataSize, byte[] inBlock, byte[] outBlock);

    public void setKey(int keySize, byte[] key);

    public void setNonce(int nonceSize, byte[] nonce);

    public void finish();

    public void init();

    public void reset();
}
