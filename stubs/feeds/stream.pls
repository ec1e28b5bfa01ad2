[playlist]
NumberOfEntries=1
File1=stream.wav
Title1=Live stream
Length1=-1
Version=2
