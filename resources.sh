#!/bin/bash
set -e
cd target
mkdir -p gen
for a in dependency/*.aar; do
  d=${a%.aar}
  unzip -qo $a -d $d && mkdir -p $d/res
  unzip -qo $d/classes.jar -d classes
  S="$S -S $d/res"
  P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S --extra-packages ${P#:} \
  --rename-manifest-package mobile.en.com.educationalnetworksmobile.sampleacademy -I /usr/share/android-framework-res/framework-res.apk -J gen -F res.apk
javac -d classes $(find gen -name '*.java')
