#!/bin/bash
# Run by Maven: unpacks the AARs onto the class path; aapt makes every R and target/app.apk.
set -e; shopt -s nullglob
d=target/dependency
for a in $d/*.aar; do unzip -qo "$a" -d "${a%.aar}"; done
for j in $d/*/classes.jar $d/*/libs/*.jar; do unzip -qo "$j" -d target/classes; done
sed -i -e 's/<id /<item type="id" /g' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
  -e 's/"@id\//"@+id\//g' $d/*/res/*/*.xml
S=(); P=()
for r in $d/*/res; do
  S+=(-S "$r")
  P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${r%res}AndroidManifest.xml" | head -1))
done
mkdir -p target/r
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" --extra-packages "$(IFS=:; echo "${P[*]}")" \
  -J target/r -F target/app.apk
javac -nowarn -d target/classes $(find target/r -name R.java)
