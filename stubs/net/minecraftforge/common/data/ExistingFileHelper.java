// Stand-in for Forge; it checks no files.
package net.minecraftforge.common.data;

public class ExistingFileHelper {}
