#|
$JSON
{"authURL":["localhost"],"YaVersion":"208","Source":"Form","Properties":{"$Name":"ItemScreen","$Type":"Form","$Version":"27","Title":"ItemScreen","Uuid":"0","$Components":[{"$Name":"HorizontalArrangement1","$Type":"HorizontalArrangement","$Version":"4","Width":"-2","Uuid":"1","$Components":[{"$Name":"Image1","$Type":"Image","$Version":"4","Width":"48","Height":"48","Uuid":"2"},{"$Name":"VerticalArrangement1","$Type":"VerticalArrangement","$Version":"4","Width":"-2","Uuid":"3","$Components":[{"$Name":"Label1","$Type":"Label","$Version":"5","Text":"Title","FontSize":"16.0","TextColor":"&HFF000000","Uuid":"4"},{"$Name":"Button1","$Type":"Button","$Version":"7","Text":"Open","Uuid":"5"}]}]}]}}
|#
